// Stand-in for the game's WorldGenSand (Minecraft), not the game's code.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.world.World;

/**
 * A patch of sand (or another block) by the water: started in water, it turns the ground and
 * grass blocks within a random radius (2 up to the given one, less 1) and two blocks up or down.
 */
public class WorldGenSand extends WorldGenerator
{
	/** the block laid */
	private Block field_150517_a;
	/** radius */
	private int field_76539_b;

	public WorldGenSand(Block block, int radius)
	{
		this.field_150517_a = block;
		this.field_76539_b = radius;
	}

	public boolean func_76484_a(World world, Random rand, int x, int y, int z)
	{
		if (world.func_147439_a(x, y, z).func_149688_o() != Material.field_151586_h)
		{
			return false;
		}
		int r = rand.nextInt(this.field_76539_b - 2) + 2;
		for (int dx = -r; dx <= r; ++dx)
		{
			for (int dz = -r; dz <= r; ++dz)
			{
				if (dx * dx + dz * dz > r * r)
				{
					continue;
				}
				for (int j = y - 2; j <= y + 2; ++j)
				{
					Material material = world.func_147439_a(x + dx, j, z + dz).func_149688_o();
					// The game tests for the dirt and grass blocks themselves, not their
					// materials.
					if (material == Material.field_151578_c || material == Material.field_151577_b)
					{
						world.func_147465_d(x + dx, j, z + dz, this.field_150517_a, 0, 2);
					}
				}
			}
		}
		return true;
	}
}
