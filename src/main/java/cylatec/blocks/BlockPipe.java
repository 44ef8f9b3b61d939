/*
 * Pipe block shape: a central core that stretches to the block edge on each side its
 * TileEntityPipe marks as connected, used both for drawing and for collisions.
 */
package cylatec.blocks;

import cylatec.init.MC3CreativeTabs;
import cylatec.tileentity.transport.TileEntityPipe;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * What both pipes share: a thin core that reaches out to each side its tile entity
 * (TileEntityPipe) connects to.
 */
public abstract class BlockPipe extends BlockContainer
{
	protected BlockPipe(String texture)
	{
		super(Material.field_151592_s);
		this.func_149711_c(0.5F);
		this.func_149672_a(field_149778_k);
		this.func_149658_d(texture);
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
	
	@Override
	public void func_149719_a(IBlockAccess world, int x, int y, int z)
	{
		// Without a pipe tile entity the mask stays 0, leaving only the 0.25 to 0.75 core; bits 1
		// and 2 alone give a column running 0 to 1 on Y.
		byte connections = 0;
		if (world.func_147438_o(x, y, z) instanceof TileEntityPipe)
			connections = ((TileEntityPipe)world.func_147438_o(x, y, z)).connections;
		// The bits follow TileEntityPipe: 1 down, 2 up, 4 north, 8 south, 16 west, 32 east.
		func_149676_a((connections & 16) != 0 ? 0.0F : 0.25F, (connections & 1) != 0 ? 0.0F : 0.25F, (connections & 4) != 0 ? 0.0F : 0.25F,
				(connections & 32) != 0 ? 1.0F : 0.75F, (connections & 2) != 0 ? 1.0F : 0.75F, (connections & 8) != 0 ? 1.0F : 0.75F);
	}
	
	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		// Bounds live on the shared block object, so they are set from this position first and the
		// parent then builds the collision box from them.
		func_149719_a(world, x, y, z);
		return super.func_149668_a(world, x, y, z);
	}
	
	@Override
	public boolean func_149662_c()
	{
		return false;
	}
	
	@Override
	public boolean func_149686_d()
	{
		return false;
	}
}
