// Stand-in for the game's WorldGenAbstractTree (Minecraft), not the game's code.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

/** A tree feature. */
public abstract class WorldGenAbstractTree extends WorldGenerator
{
	public WorldGenAbstractTree(boolean notify)
	{
		super(notify);
	}

	/** Whether a tree may grow through this block: air, leaves, soil or wood. */
	protected boolean func_150523_a(Block block)
	{
		Material material = block.func_149688_o();
		// The game also lets trees grow through log2, saplings and vines.
		return material == Material.field_151579_a || material == Material.field_151584_j || block == Blocks.field_150349_c || block == Blocks.field_150346_d || block == Blocks.field_150364_r;
	}

	/** Called after a tree was placed; plain trees add nothing. */
	public void func_150524_b(World world, Random rand, int x, int y, int z)
	{
	}
}
