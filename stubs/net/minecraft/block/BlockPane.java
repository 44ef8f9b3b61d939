// Stand-in for the game's BlockPane (Minecraft), not the game's code.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.item.Item;

/** A pane: a thin upright block that drops itself only when made so. */
public class BlockPane extends Block
{
	private final boolean dropsItself;

	protected BlockPane(String texture, String topTexture, Material material, boolean dropsItself)
	{
		super(material);
		this.dropsItself = dropsItself;
		func_149658_d(texture);
		// Always a post; the game's pane joins neighbours.
		func_149676_a(0.4375F, 0.0F, 0.4375F, 0.5625F, 1.0F, 0.5625F);
	}

	@Override
	public Item func_149650_a(int meta, Random random, int fortune)
	{
		return dropsItself ? super.func_149650_a(meta, random, fortune) : null;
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
