package cylatec.blocks;

import java.util.Random;

import cylatec.init.MC3Blocks;
import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;

/**
 * The grass of the dark world; like grass, it gives its dirt when broken.
 */
public class DarkGrass extends Block
{
	public DarkGrass()
	{
		super(Material.field_151577_b);
		this.func_149711_c(0.6F);
		this.func_149672_a(field_149779_h);
		this.func_149658_d("mc3:darkgrass");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
	
	@Override
	public Item func_149650_a(int meta, Random random, int fortune)
	{
		// Breaking it yields dark dirt, not the grass itself.
		return Item.func_150898_a(MC3Blocks.darkdirt);
	}
}
