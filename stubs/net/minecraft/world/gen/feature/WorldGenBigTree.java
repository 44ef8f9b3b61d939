// Stand-in for the game's WorldGenBigTree (Minecraft), not the game's code.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

/** The big oak: a trunk of 6 to 11 logs under a round crown of leaves, grown on grass or dirt. */
public class WorldGenBigTree extends WorldGenAbstractTree
{
	public WorldGenBigTree(boolean notify)
	{
		super(notify);
	}

	public boolean func_76484_a(World world, Random rand, int x, int y, int z)
	{
		// The game's big oak grows branches ending in leaf clusters; this stub gives only a
		// straight trunk under one round crown.
		int height = rand.nextInt(6) + 6;
		Block soil = world.func_147439_a(x, y - 1, z);
		if (y < 1 || y + height + 3 > 256 || soil != Blocks.field_150349_c && soil != Blocks.field_150346_d)
		{
			return false;
		}
		for (int j = y; j < y + height; ++j)
		{
			if (!this.func_150523_a(world.func_147439_a(x, j, z)))
			{
				return false;
			}
		}
		this.func_150515_a(world, x, y - 1, z, Blocks.field_150346_d);
		int top = y + height - 1;
		for (int dx = -3; dx <= 3; ++dx)
		{
			for (int dy = -2; dy <= 3; ++dy)
			{
				for (int dz = -3; dz <= 3; ++dz)
				{
					if (dx * dx + dy * dy + dz * dz > 10)
					{
						continue;
					}
					Material material = world.func_147439_a(x + dx, top + dy, z + dz).func_149688_o();
					if (material == Material.field_151579_a || material == Material.field_151584_j)
					{
						this.func_150515_a(world, x + dx, top + dy, z + dz, Blocks.field_150362_t);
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
