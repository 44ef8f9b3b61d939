// Stand-in for the game's BlockFalling (Minecraft), not the game's code.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

/** Sand and the like: with air (or liquid or fire) below, it drops straight down on its tick. */
public class BlockFalling extends Block
{
	public BlockFalling()
	{
		super(Material.field_151595_p);
	}

	public BlockFalling(Material material)
	{
		super(material);
	}

	@Override
	public void func_149726_b(World world, int x, int y, int z)
	{
		world.func_147464_a(x, y, z, this, func_149738_a(world));
	}

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block changed)
	{
		world.func_147464_a(x, y, z, this, func_149738_a(world));
	}

	@Override
	public void func_149674_a(World world, int x, int y, int z, Random random)
	{
		if (world.field_72995_K || y <= 0 || !func_149831_e(world, x, y - 1, z)) return;
		int meta = world.func_72805_g(x, y, z);
		int to = y - 1;
		while (to > 0 && func_149831_e(world, x, to - 1, z)) to--;
		// Always moves at once; the game spawns a falling-block entity unless fallInstantly is
		// set.
		world.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
		world.func_147465_d(x, to, z, this, meta, 3);
	}

	@Override
	public int func_149738_a(World world)
	{
		return 2;
	}

	/** func_149831_e: whether a falling block passes through the place */
	public static boolean func_149831_e(World world, int x, int y, int z)
	{
		Block block = world.func_147439_a(x, y, z);
		Material material = block.field_149764_J;
		return block.field_149764_J == Material.field_151579_a || block == Blocks.field_150480_ab || material == Material.field_151586_h || material == Material.field_151587_i;
	}
}
