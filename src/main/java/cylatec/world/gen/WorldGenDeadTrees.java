package cylatec.world.gen;

import java.util.Random;

import cylatec.init.MC3Blocks;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenTrees;

/**
 * A dead tree: a bare trunk of dead wood with a few branches from its upper half and no leaves.
 * It stands on grass, dirt or sand with air above. The small one has a trunk of 4 to 6 blocks and
 * one or two branches of one or two blocks.
 */
public class WorldGenDeadTrees extends WorldGenTrees
{
	/**
	 * The four sideways steps as x and z, so a branch never runs diagonally.
	 */
	private static final int[][] DIRECTIONS = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};

	private final int minHeight;
	private final int extraHeight;
	private final int maxBranches;
	private final int branchLength;

	public WorldGenDeadTrees(boolean notify)
	{
		this(notify, 4, 3, 2, 2);
	}

	/**
	 * A trunk of minHeight up to minHeight + extraHeight - 1 blocks, with 1 to maxBranches branches
	 * of 1 to branchLength blocks, each rising one block every second step.
	 */
	WorldGenDeadTrees(boolean notify, int minHeight, int extraHeight, int maxBranches, int branchLength)
	{
		super(notify);
		this.minHeight = minHeight;
		this.extraHeight = extraHeight;
		this.maxBranches = maxBranches;
		this.branchLength = branchLength;
	}

	@Override
	public boolean func_76484_a(World world, Random rand, int x, int y, int z)
	{
		int height = this.minHeight + rand.nextInt(this.extraHeight);
		Material soil = world.func_147439_a(x, y - 1, z).func_149688_o();
		// Nothing is placed below height 1, or where the trunk plus one block above would pass
		// 255, or on soil other than grass, dirt or sand.
		if (y < 1 || y + height + 1 > 256 || soil != Material.field_151577_b && soil != Material.field_151578_c && soil != Material.field_151595_p)
		{
			return false;
		}
		// Every trunk cell is checked before any block is set, so a blocked trunk leaves the world
		// untouched.
		for (int j = y; j < y + height; ++j)
		{
			if (world.func_147439_a(x, j, z).func_149688_o() != Material.field_151579_a)
			{
				return false;
			}
		}
		for (int j = y; j < y + height; ++j)
		{
			this.func_150515_a(world, x, j, z, MC3Blocks.deadwood);
		}
		int branches = rand.nextInt(this.maxBranches) + 1;
		for (int i = 0; i < branches; ++i)
		{
			int[] dir = DIRECTIONS[rand.nextInt(DIRECTIONS.length)];
			int length = rand.nextInt(this.branchLength) + 1;
			int bx = x;
			// The branch starts in the upper half of the trunk. For height 5, 2 + nextInt(3) gives
			// y + 2 to y + 4.
			int by = y + height / 2 + rand.nextInt(height - height / 2);
			int bz = z;
			for (int step = 1; step <= length; ++step)
			{
				bx += dir[0];
				bz += dir[1];
				// Rises one block every second step, so a 4-block branch ends two blocks above its
				// start.
				if (step % 2 == 0)
				{
					++by;
				}
				// Branch blocks only replace air; a blocked step is skipped, and the branch goes
				// on past it.
				if (world.func_147439_a(bx, by, bz).func_149688_o() == Material.field_151579_a)
				{
					this.func_150515_a(world, bx, by, bz, MC3Blocks.deadwood);
				}
			}
		}
		return true;
	}
}
