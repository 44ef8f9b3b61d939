/*
 * A storage block for orange chozo compound with no behaviour of its own. It needs a pickaxe of
 * harvest level 1 or better, such as stone, to mine it properly.
 */
package cylatec.blocks;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * Nine orange chozo compounds in one block.
 */
public class OrangeChozoCompoundBlock extends Block
{
	public OrangeChozoCompoundBlock()
	{
		super(Material.field_151573_f);
		this.func_149711_c(5.0F);
		this.func_149752_b(10.0F);
		this.func_149672_a(field_149777_j);
		this.setHarvestLevel("pickaxe", 1);
		this.func_149658_d("mc3:orangechozocompoundblock");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
}
