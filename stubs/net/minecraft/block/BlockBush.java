// Stand-in for the game's BlockBush (Minecraft), not the game's code.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/** A plant: it needs a suitable block below and has no collision box. */
public class BlockBush extends Block
{
	protected BlockBush(Material material)
	{
		super(material);
		// Unlike the game's BlockBush, random ticking is not turned on.
		func_149676_a(0.3F, 0.0F, 0.3F, 0.7F, 0.6F, 0.7F);
	}

	protected BlockBush()
	{
		this(Material.field_151585_k);
	}

	@Override
	public boolean func_149742_c(World world, int x, int y, int z)
	{
		return super.func_149742_c(world, x, y, z) && func_149854_a(world.func_147439_a(x, y - 1, z));
	}

	/** canPlaceBlockOn */
	protected boolean func_149854_a(Block block)
	{
		// Only grass and dirt here; the game's BlockBush also accepts farmland.
		return block == Blocks.field_150349_c || block == Blocks.field_150346_d;
	}

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block changed)
	{
		func_149855_e(world, x, y, z);
	}

	/** checkAndDropBlock */
	protected void func_149855_e(World world, int x, int y, int z)
	{
		if (!func_149718_j(world, x, y, z))
		{
			func_149697_b(world, x, y, z, world.func_72805_g(x, y, z), 0);
			world.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 2);
		}
	}

	@Override
	public boolean func_149718_j(World world, int x, int y, int z)
	{
		return func_149854_a(world.func_147439_a(x, y - 1, z));
	}

	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		return null;
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	@Override
	public boolean func_149686_d()
	{
		return false;
	}
}
