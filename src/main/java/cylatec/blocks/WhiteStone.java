/*
 * A plain block with no behaviour of its own, set up once in the constructor with mc3:whitestone
 * as its texture name.
 */
package cylatec.blocks;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * White stone.
 */
public class WhiteStone extends Block
{
	public WhiteStone()
	{
		super(Material.field_151576_e);
		this.func_149711_c(1.5F);
		this.func_149752_b(10.0F);
		this.func_149672_a(field_149769_e);
		this.func_149658_d("mc3:whitestone");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
}
