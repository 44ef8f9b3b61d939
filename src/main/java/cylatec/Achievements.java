/*
 * Builds the mod's ten achievements, each with an item as its icon, and puts them all on one
 * achievement page named "MC3". It reads fields of MC3Items, so it must run after those items
 * exist. Each parent is created on an earlier line than its child.
 */
package cylatec;

import cylatec.init.MC3Items;

import net.minecraft.item.Item;
import net.minecraft.stats.Achievement;
import net.minecraftforge.common.AchievementPage;

/**
 * The mod's achievements, on their own achievement page. Built by init, after the items.
 */
public class Achievements
{
	/**
	 * Null until init runs.
	 */
	public static Achievement powerbeam, wavebeam, plasmabeam, annihilatorbeam, supermissile, wavebuster, sunburst, sonicboom, ship, chozo;
	
	public static void init()
	{
		powerbeam = create("powerbeam", 0, 0, MC3Items.beam, null);
		wavebeam = create("wavebeam", 2, -1, MC3Items.waveUpgrade, powerbeam);
		plasmabeam = create("plasmabeam", 2, 1, MC3Items.plasmaUpgrade, powerbeam);
		// Its parent is wavebeam, set two lines up; if this line came first, wavebeam would still
		// be null here.
		annihilatorbeam = create("annihilatorbeam", 4, 0, MC3Items.annihilatorUpgrade, wavebeam);
		supermissile = create("supermissile", 0, 2, MC3Items.superMissileUpgrade, powerbeam);
		wavebuster = create("wavebuster", 4, -2, MC3Items.wavebusterUpgrade, wavebeam);
		sunburst = create("sunburst", -2, 2, MC3Items.sunBurstUpgrade, powerbeam);
		sonicboom = create("sonicboom", 6, 0, MC3Items.sonicBoomUpgrade, annihilatorbeam);
		// Ship and chozo take null as parent, standing apart from the beam tree.
		ship = create("ship", -2, -2, MC3Items.ship, null);
		chozo = create("chozo", -2, 0, MC3Items.chozoCompound, null);
		
		AchievementPage.registerAchievementPage(new AchievementPage("MC3", powerbeam, wavebeam, plasmabeam, annihilatorbeam, supermissile, wavebuster, sunburst, sonicboom, ship, chozo));
	}
	
	/** Id "achievement.mc3.<name>", shown as the translation of the same key. */
	private static Achievement create(String name, int column, int row, Item icon, Achievement parent)
	{
		return new Achievement("achievement.mc3." + name, "mc3." + name, column, row, icon, parent).func_75971_g();
	}
}
