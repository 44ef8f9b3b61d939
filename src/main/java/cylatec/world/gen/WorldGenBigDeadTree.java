package cylatec.world.gen;

import java.util.Random;

import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenBigTree;

/**
 * The big dead tree: shaped like WorldGenDeadTrees, with a trunk of 8 to 13 blocks and one to
 * four branches of up to four blocks.
 */
public class WorldGenBigDeadTree extends WorldGenBigTree
{
	private final WorldGenDeadTrees shape;

	public WorldGenBigDeadTree(boolean notify)
	{
		super(notify);
		// 8 + nextInt(6) gives a trunk of 8 to 13 blocks, with 1 to 4 branches of 1 to 4 blocks.
		this.shape = new WorldGenDeadTrees(notify, 8, 6, 4, 4);
	}

	@Override
	public boolean func_76484_a(World world, Random rand, int x, int y, int z)
	{
		return this.shape.func_76484_a(world, rand, x, y, z);
	}
}
