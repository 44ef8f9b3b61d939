/*
 * A decorative carved metal block with no behaviour of its own; hardness 5.0 and resistance 10
 * match a vanilla iron block.
 */
package cylatec.blocks;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * Metal plating carved with Chozo writing.
 */
public class HieroglyphMetal extends Block
{
	public HieroglyphMetal()
	{
		super(Material.field_151573_f);
		this.func_149711_c(5.0F);
		this.func_149752_b(10.0F);
		this.func_149672_a(field_149777_j);
		this.func_149658_d("mc3:hieroglyphmetal");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
}
