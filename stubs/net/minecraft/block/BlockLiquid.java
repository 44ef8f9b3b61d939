// Stand-in for the game's BlockLiquid (Minecraft), not the game's code. Liquids do not flow here.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockLiquid extends BlockAir
{
	protected BlockLiquid(Material material)
	{
		super(material);
	}

	/** canCollideCheck: only a source block, and only when liquids are asked for */
	@Override
	public boolean func_149678_a(int meta, boolean hitLiquids)
	{
		return hitLiquids && meta == 0;
	}
}
