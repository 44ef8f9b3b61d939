// Stand-in for the game's BlockLiquid (Minecraft), not the game's code. Liquids do not flow here.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class BlockLiquid extends Block
{
	protected BlockLiquid(Material material)
	{
		super(material);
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

	/** canCollideCheck: only a source block, and only when liquids are asked for */
	@Override
	public boolean func_149678_a(int meta, boolean hitLiquids)
	{
		return hitLiquids && meta == 0;
	}
}
