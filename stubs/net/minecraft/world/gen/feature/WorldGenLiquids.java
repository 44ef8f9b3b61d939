// Stand-in for the game's WorldGenLiquids (Minecraft), not the game's code.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.world.World;

/**
 * A spring: the liquid is put in a rock wall, where there is rock above and below, rock on three
 * sides and air on the fourth.
 */
public class WorldGenLiquids extends WorldGenerator
{
	/** the liquid */
	private Block field_150520_a;

	public WorldGenLiquids(Block liquid)
	{
		this.field_150520_a = liquid;
	}

	public boolean func_76484_a(World world, Random rand, int x, int y, int z)
	{
		Material here = world.func_147439_a(x, y, z).func_149688_o();
		if (!this.rock(world, x, y + 1, z) || !this.rock(world, x, y - 1, z) || here != Material.field_151579_a && here != Material.field_151576_e)
		{
			return false;
		}
		int rock = 0;
		int air = 0;
		int[][] sides = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};
		for (int[] side : sides)
		{
			Material material = world.func_147439_a(x + side[0], y, z + side[1]).func_149688_o();
			if (material == Material.field_151576_e)
			{
				++rock;
			}
			else if (material == Material.field_151579_a)
			{
				++air;
			}
		}
		if (rock != 3 || air != 1)
		{
			return false;
		}
		// The game also runs the liquid's update tick at once here, so it starts flowing.
		world.func_147465_d(x, y, z, this.field_150520_a, 0, 2);
		return true;
	}

	private boolean rock(World world, int x, int y, int z)
	{
		return world.func_147439_a(x, y, z).func_149688_o() == Material.field_151576_e;
	}
}
