// Stand-in for the game's CreativeTabs (Minecraft), not the game's code.
package net.minecraft.creativetab;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.item.Item;

public abstract class CreativeTabs
{
	/**
	 * Registers no tab, unlike the game.
	 */
	public CreativeTabs(String label)
	{
	}

	/** getTabIconItem */
	@SideOnly(Side.CLIENT)
	public abstract Item func_78016_d();
}
