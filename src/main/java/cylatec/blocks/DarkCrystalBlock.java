/*
 * A stone-material block of hardness 2 that sounds like glass when stepped on or broken, with no
 * harvest level set.
 */
package cylatec.blocks;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * A block of dark crystal.
 */
public class DarkCrystalBlock extends Block
{
	public DarkCrystalBlock()
	{
		super(Material.field_151576_e);
		this.func_149711_c(2.0F);
		this.func_149672_a(field_149778_k);
		this.func_149658_d("mc3:darkblock");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
}
