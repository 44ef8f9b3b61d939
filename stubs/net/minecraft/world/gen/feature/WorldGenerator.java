// Stand-in for the game's WorldGenerator (Minecraft), not the game's code.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.world.World;

/** A feature placed into a world at a position. */
public abstract class WorldGenerator
{
	/** doBlockNotify: whether placed blocks tell their neighbours */
	private final boolean field_76488_a;

	public WorldGenerator()
	{
		this(false);
	}

	public WorldGenerator(boolean notify)
	{
		this.field_76488_a = notify;
	}

	/** generate: true when the feature was placed */
	public abstract boolean func_76484_a(World world, Random rand, int x, int y, int z);

	/** setScale: only sized features use it */
	public void func_76487_a(double scaleX, double scaleY, double scaleZ)
	{
	}

	/** setBlock */
	protected void func_150515_a(World world, int x, int y, int z, Block block)
	{
		this.func_150516_a(world, x, y, z, block, 0);
	}

	/** setBlockAndNotifyAdequately */
	protected void func_150516_a(World world, int x, int y, int z, Block block, int meta)
	{
		world.func_147465_d(x, y, z, block, meta, this.field_76488_a ? 3 : 2);
	}
}
