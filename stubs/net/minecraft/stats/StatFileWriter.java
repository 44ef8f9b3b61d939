// Stand-in for the game's StatFileWriter (Minecraft), not the game's code.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;

/** A player's statistic values; an achievement counts once its parent is unlocked. */
public class StatFileWriter
{
	private final Map<StatBase, Integer> values = new HashMap<StatBase, Integer>();

	/** writeStat: a value as it is */
	public int func_77444_a(StatBase stat)
	{
		Integer value = values.get(stat);
		return value == null ? 0 : value;
	}

	/** func_150871_b: adds to a stat (an achievement only when it can be unlocked) */
	public void func_150871_b(EntityPlayer player, StatBase stat, int amount)
	{
		if (stat instanceof Achievement && !func_77442_b((Achievement) stat)) return;
		values.put(stat, func_77444_a(stat) + amount);
	}

	/** hasAchievementUnlocked */
	public boolean func_77443_a(Achievement achievement)
	{
		return func_77444_a(achievement) > 0;
	}

	/** canUnlockAchievement: its parent is unlocked (or it has none) */
	public boolean func_77442_b(Achievement achievement)
	{
		return achievement.field_75992_c == null || func_77443_a(achievement.field_75992_c);
	}
}
