/*
 * A plain storage block set up once in its constructor; unlike the chozo compound blocks it asks
 * Forge for no harvest level.
 */
package cylatec.blocks;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * A block of steel.
 */
public class SteelBlock extends Block
{
	public SteelBlock()
	{
		super(Material.field_151573_f);
		this.func_149711_c(5.0F);
		this.func_149752_b(10.0F);
		this.func_149672_a(field_149777_j);
		this.func_149658_d("mc3:steelblock");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
}
