// Stand-in for the game's BlockStairs (Minecraft), not the game's code.
package net.minecraft.block;

import net.minecraft.world.World;

/** Stairs of another block: its material, hardness, resistance and sound. */
public class BlockStairs extends Block
{
	/** field_150149_b: the block they are made of */
	private final Block modelBlock;

	/**
	 * meta goes unused, unlike in the game.
	 */
	protected BlockStairs(Block block, int meta)
	{
		super(block.field_149764_J);
		modelBlock = block;
		func_149711_c(block.field_149782_v);
		func_149752_b(block.field_149781_w / 3.0F);
		func_149672_a(block.field_149762_H);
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

	@Override
	public int func_149738_a(World world)
	{
		return modelBlock.func_149738_a(world);
	}
}
