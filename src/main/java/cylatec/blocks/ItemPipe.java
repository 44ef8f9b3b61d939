/*
 * Joins BlockPipe to an item pipe tile entity. On break, it releases every stack still travelling
 * through the pipe before the tile entity is removed.
 */
package cylatec.blocks;

import cylatec.tileentity.transport.TileEntityItemPipe;
import cylatec.tileentity.transport.TravelingStack;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * The item pipe (TileEntityItemPipe). Broken, it drops the stacks travelling in it.
 */
public class ItemPipe extends BlockPipe
{
	public ItemPipe()
	{
		super("mc3:itempipe");
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityItemPipe();
	}
	
	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
	{
		TileEntity tile = world.func_147438_o(x, y, z);
		if (tile instanceof TileEntityItemPipe)
			for (TravelingStack stack : ((TileEntityItemPipe)tile).stacks)
				stack.dropItem((TileEntityItemPipe)tile);
		// Runs after the loop because it removes the tile entity whose stacks list is read above.
		super.func_149749_a(world, x, y, z, block, meta);
	}
}
