// Stand-in for Forge's AchievementPage (the mod loader), not Forge's code. A named page of
// achievements; registered pages are kept in order.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.stats.Achievement;

public class AchievementPage
{
	private static final List<AchievementPage> pages = new ArrayList<AchievementPage>();

	private final String name;
	private final List<Achievement> achievements;

	public AchievementPage(String name, Achievement... achievements)
	{
		this.name = name;
		this.achievements = new ArrayList<Achievement>(Arrays.asList(achievements));
	}

	public String getName()
	{
		return name;
	}

	public static void registerAchievementPage(AchievementPage page)
	{
		pages.add(page);
	}

	/** The registered page of that name, or null. */
	public static AchievementPage getAchievementPage(String name)
	{
		for (AchievementPage page : pages)
		{
			if (page.name.equals(name)) return page;
		}
		return null;
	}
}
