/*
 * A ground-material block with dirt-like hardness and sound, the block dark grass drops and dark
 * tall grass can stand on.
 */
package cylatec.blocks;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * The dirt of the dark world.
 */
public class DarkDirt extends Block
{
	public DarkDirt()
	{
		super(Material.field_151578_c);
		this.func_149711_c(0.5F);
		this.func_149672_a(field_149767_g);
		this.func_149658_d("mc3:darkdirt");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
}
