// Stand-in for the game's Achievement (Minecraft), not the game's code.
package net.minecraft.stats;

import net.minecraft.item.Item;

public class Achievement extends StatBase
{
	/** parentAchievement */
	public final Achievement field_75992_c;

	/** (the column, row and icon only place it on the achievements screen, which is not here) */
	public Achievement(String id, String name, int column, int row, Item icon, Achievement parent)
	{
		super(id);
		field_75992_c = parent;
	}

	/** registerStat */
	@Override
	public Achievement func_75971_g()
	{
		super.func_75971_g();
		return this;
	}
}
