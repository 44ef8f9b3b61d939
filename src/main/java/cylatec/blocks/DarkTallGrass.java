package cylatec.blocks;

import java.util.Random;

import cylatec.init.MC3Blocks;
import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.item.Item;
import net.minecraft.world.World;

/**
 * Tall grass of the dark world. It grows only on dark grass or dark dirt and, like tall grass,
 * drops nothing.
 */
public class DarkTallGrass extends BlockBush
{
	public DarkTallGrass()
	{
		super();
		this.func_149672_a(field_149779_h);
		this.func_149658_d("mc3:darktallgrass");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
	
	@Override
	protected boolean func_149854_a(Block block)
	{
		// Only these two grounds; anywhere else placing is refused.
		return block == MC3Blocks.darkgrass || block == MC3Blocks.darkdirt;
	}
	
	@Override
	public boolean func_149718_j(World world, int x, int y, int z)
	{
		// Only the block below decides, by the same rule as placing, so the grass pops off once
		// that ground changes.
		return func_149854_a(world.func_147439_a(x, y - 1, z));
	}
	
	@Override
	public Item func_149650_a(int meta, Random random, int fortune)
	{
		// A null item means breaking it drops nothing.
		return null;
	}
}
