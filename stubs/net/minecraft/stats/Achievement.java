// Stand-in for the game's Achievement (Minecraft), not the game's code.
package net.minecraft.stats;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentTranslation;

public class Achievement extends StatBase
{
	/** displayColumn, displayRow */
	public final int field_75993_a;
	public final int field_75991_b;
	/** parentAchievement */
	public final Achievement field_75992_c;
	/** theItemStack: the icon */
	public final ItemStack field_75990_d;
	private boolean special;

	public Achievement(String id, String name, int column, int row, Item icon, Achievement parent)
	{
		this(id, name, column, row, new ItemStack(icon), parent);
	}

	public Achievement(String id, String name, int column, int row, Block icon, Achievement parent)
	{
		this(id, name, column, row, new ItemStack(icon), parent);
	}

	public Achievement(String id, String name, int column, int row, ItemStack icon, Achievement parent)
	{
		super(id, new ChatComponentTranslation("achievement." + name));
		field_75993_a = column;
		field_75991_b = row;
		field_75992_c = parent;
		field_75990_d = icon;
	}

	/** registerStat */
	@Override
	public Achievement func_75971_g()
	{
		super.func_75971_g();
		return this;
	}
}
