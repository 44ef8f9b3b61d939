/*
 * A stone block that gives off light; the light level 0.5 becomes 15 × 0.5 truncated to 7 of the
 * 15 levels.
 */
package cylatec.blocks;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * Stone hot from lava. It glows.
 */
public class LavaStone extends Block
{
	public LavaStone()
	{
		super(Material.field_151576_e);
		this.func_149711_c(1.5F);
		this.func_149752_b(10.0F);
		this.func_149672_a(field_149769_e);
		this.func_149715_a(0.5F);
		this.func_149658_d("mc3:lavastone");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
}
