/*
 * A rock ore block of hardness 3 that drops itself and is only properly mined with a pickaxe of
 * level 2 or higher.
 */
package cylatec.blocks;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * Ore of dark matter.
 */
public class DarkOre extends Block
{
	public DarkOre()
	{
		super(Material.field_151576_e);
		this.func_149711_c(3.0F);
		this.func_149752_b(5.0F);
		this.func_149672_a(field_149769_e);
		this.setHarvestLevel("pickaxe", 2);
		this.func_149658_d("mc3:darkore");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
}
