/*
 * A stone-material block with sandstone's low hardness of 0.8, no harvest level set, and stone
 * sounds.
 */
package cylatec.blocks;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * Sandstone of the dark world.
 */
public class DarkSandstone extends Block
{
	public DarkSandstone()
	{
		super(Material.field_151576_e);
		this.func_149711_c(0.8F);
		this.func_149672_a(field_149769_e);
		this.func_149658_d("mc3:darksandstone");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
}
