// Stand-in for the game's WorldGenMinable (Minecraft), not the game's code.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

/**
 * An ore vein: up to the given number of blocks along a random walk from the start, each put
 * only where the target block (stone unless named) is.
 */
public class WorldGenMinable extends WorldGenerator
{
	/** the ore */
	private Block field_150519_a;
	/** numberOfBlocks */
	private int field_76541_b;
	/** the block the ore replaces */
	private Block field_150518_c;

	public WorldGenMinable(Block ore, int count)
	{
		this(ore, count, Blocks.field_150348_b);
	}

	public WorldGenMinable(Block ore, int count, Block target)
	{
		this.field_150519_a = ore;
		this.field_76541_b = count;
		this.field_150518_c = target;
	}

	/**
	 * This stub takes a random walk; the game fills blobs along a random line.
	 */
	public boolean func_76484_a(World world, Random rand, int x, int y, int z)
	{
		for (int i = 0; i < this.field_76541_b; ++i)
		{
			if (world.func_147439_a(x, y, z) == this.field_150518_c)
			{
				world.func_147465_d(x, y, z, this.field_150519_a, 0, 2);
			}
			x += rand.nextInt(3) - 1;
			y += rand.nextInt(3) - 1;
			z += rand.nextInt(3) - 1;
		}
		return true;
	}
}
