package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

/**
 * The mod's way to the game's protected block constructors and methods; it sits in the game's
 * package for that reason only.
 */
public class MC3BlockHelper
{
	/**
	 * A pane from the protected BlockPane constructor; dropsItself decides whether breaking it
	 * gives the pane back, like glass panes do not.
	 */
	public static Block createPane(String texture, String topTexture, Material material, boolean dropsItself, CreativeTabs tab)
	{
		// Setting the tab returns the same pane, so it is handed straight back.
		return new BlockPane(texture, topTexture, material, dropsItself).func_149647_a(tab);
	}
	
	/**
	 * Stairs of the given block and metadata from the protected BlockStairs constructor.
	 */
	public static Block createStairs(Block block, int meta, CreativeTabs tab)
	{
		return new BlockStairs(block, meta).func_149647_a(tab);
	}
	
	/**
	 * The stack silk touch gives for the block with this metadata.
	 */
	public static ItemStack createStackedBlock(Block block, int meta)
	{
		// Calls the block's own protected method, so a block that overrides it gives its own
		// stack.
		return block.func_149644_j(meta);
	}
}
