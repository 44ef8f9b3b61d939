// Stand-in for the game's BlockAir (Minecraft), not the game's code. Nothing collides with it or
// stops a ray in it; the stand-in's fire and liquids are made the same way.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class BlockAir extends Block
{
	protected BlockAir(Material material)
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

	@Override
	public boolean func_149678_a(int meta, boolean hitLiquids)
	{
		return false;
	}
}
