// Stand-in for the game's WorldGenTrees (Minecraft), not the game's code.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

/** The small oak: a trunk of 4 to 6 logs under a crown of leaves, grown on grass or dirt. */
public class WorldGenTrees extends WorldGenAbstractTree
{
	public WorldGenTrees(boolean notify)
	{
		super(notify);
	}

	public boolean func_76484_a(World world, Random rand, int x, int y, int z)
	{
		int height = rand.nextInt(3) + 4;
		// Only grass or dirt counts as soil here, while the game with Forge asks the block below
		// whether it can sustain a sapling.
		Block soil = world.func_147439_a(x, y - 1, z);
		if (y < 1 || y + height + 1 > 256 || soil != Blocks.field_150349_c && soil != Blocks.field_150346_d)
		{
			return false;
		}
		for (int j = y; j <= y + height + 1; ++j)
		{
			int r = j < y + height - 2 ? 0 : 1;
			for (int dx = -r; dx <= r; ++dx)
			{
				for (int dz = -r; dz <= r; ++dz)
				{
					if (!this.func_150523_a(world.func_147439_a(x + dx, j, z + dz)))
					{
						return false;
					}
				}
			}
		}
		this.func_150515_a(world, x, y - 1, z, Blocks.field_150346_d);
		for (int j = y + height - 3; j <= y + height; ++j)
		{
			int r = j >= y + height - 1 ? 1 : 2;
			for (int dx = -r; dx <= r; ++dx)
			{
				for (int dz = -r; dz <= r; ++dz)
				{
					boolean corner = Math.abs(dx) == r && Math.abs(dz) == r;
					if (corner && (j == y + height || rand.nextInt(2) == 0))
					{
						continue;
					}
					Material material = world.func_147439_a(x + dx, j, z + dz).func_149688_o();
					if (material == Material.field_151579_a || material == Material.field_151584_j)
					{
						this.func_150515_a(world, x + dx, j, z + dz, Blocks.field_150362_t);
					}
				}
			}
		}
		for (int j = 0; j < height; ++j)
		{
			this.func_150515_a(world, x, y + j, z, Blocks.field_150364_r);
		}
		return true;
	}
}
