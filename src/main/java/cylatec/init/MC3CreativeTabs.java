/*
 * Declares four creative tabs as constants, built when the class first loads; the string given to
 * each is its label key. Each icon method exists only on the client and returns an item from
 * MC3Blocks or MC3Items, while MC3Items.init puts its plain items into these tabs.
 */
package cylatec.init;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

/**
 * The mod's creative tabs. The icons are read only when a tab is drawn, after the blocks and items
 * exist.
 */
public class MC3CreativeTabs
{
	public static final CreativeTabs MetroidCubedBlocks = new CreativeTabs("mc3blocks")
	{
		@Override
		@SideOnly(Side.CLIENT)
		public Item func_78016_d()
		{
			// chozoore is a block, so its item form is looked up for the icon.
			return Item.func_150898_a(MC3Blocks.chozoore);
		}
	};
	
	public static final CreativeTabs MetroidCubedWeapons = new CreativeTabs("mc3weapons")
	{
		@Override
		@SideOnly(Side.CLIENT)
		public Item func_78016_d()
		{
			return MC3Items.beam;
		}
	};
	
	public static final CreativeTabs MetroidCubedUpgrades = new CreativeTabs("mc3upgrades")
	{
		@Override
		@SideOnly(Side.CLIENT)
		public Item func_78016_d()
		{
			return MC3Items.waveUpgrade;
		}
	};
	
	public static final CreativeTabs MetroidCubedSuits = new CreativeTabs("mc3suits")
	{
		@Override
		@SideOnly(Side.CLIENT)
		public Item func_78016_d()
		{
			return MC3Items.powerSuitHelmet;
		}
	};
}
