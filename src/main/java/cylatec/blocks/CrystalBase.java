/*
 * A plain stone block of hardness 2 that sets no blast resistance or harvest level of its own.
 */
package cylatec.blocks;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * The stone a crystal is set in.
 */
public class CrystalBase extends Block
{
	public CrystalBase()
	{
		super(Material.field_151576_e);
		this.func_149711_c(2.0F);
		this.func_149672_a(field_149769_e);
		this.func_149658_d("mc3:crystalbase");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
}
