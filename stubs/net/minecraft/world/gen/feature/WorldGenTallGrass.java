// Stand-in for the game's WorldGenTallGrass (Minecraft), not the game's code.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.world.World;

/**
 * A tuft of grass plants: from the start it goes down through air and leaves to the ground, then
 * tries 128 spots nearby, putting the plant (with its metadata) in the air where it can stay.
 */
public class WorldGenTallGrass extends WorldGenerator
{
	/** the plant */
	private Block field_150522_a;
	/** its metadata */
	private int field_150521_b;

	public WorldGenTallGrass(Block plant, int meta)
	{
		this.field_150522_a = plant;
		this.field_150521_b = meta;
	}

	public boolean func_76484_a(World world, Random rand, int x, int y, int z)
	{
		for (Material material = world.func_147439_a(x, y, z).func_149688_o(); (material == Material.field_151579_a || material == Material.field_151584_j) && y > 0; material = world.func_147439_a(x, y, z).func_149688_o())
		{
			--y;
		}
		for (int i = 0; i < 128; ++i)
		{
			int px = x + rand.nextInt(8) - rand.nextInt(8);
			int py = y + rand.nextInt(4) - rand.nextInt(4);
			int pz = z + rand.nextInt(8) - rand.nextInt(8);
			if (world.func_147439_a(px, py, pz).func_149688_o() == Material.field_151579_a && this.field_150522_a.func_149718_j(world, px, py, pz))
			{
				world.func_147465_d(px, py, pz, this.field_150522_a, this.field_150521_b, 2);
			}
		}
		return true;
	}
}
