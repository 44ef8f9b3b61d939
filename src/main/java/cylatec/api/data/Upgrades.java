package cylatec.api.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * The upgrade items that put each upgrade key on a beam or an armour piece, and the suit
 * downgrades, so the upgrade remover can hand the items back.
 */
public class Upgrades
{
	/**
	 * LinkedHashMap keeps registering order, so the getXUpgrades sets iterate in that order.
	 * Putting a key again replaces its item but keeps its place.
	 */
	private static final Map<String, Item> beam = new LinkedHashMap<String, Item>();
	private static final Map<String, Item> helmet = new LinkedHashMap<String, Item>();
	private static final Map<String, Item> chestplate = new LinkedHashMap<String, Item>();
	private static final Map<String, Item> leggings = new LinkedHashMap<String, Item>();
	private static final Map<String, Item> boots = new LinkedHashMap<String, Item>();
	private static final List<Downgrade> downgrades = new ArrayList<Downgrade>();
	
	/** A worn set, the set it downgrades to, and what the downgrade gives back. */
	private static class Downgrade
	{
		/**
		 * Kept by reference; changing an array after registering changes the entry too.
		 */
		final Item[] armor, downgrade;
		final ItemStack drop;
		
		Downgrade(Item[] armor, Item[] downgrade, ItemStack drop)
		{
			this.armor = armor;
			this.downgrade = downgrade;
			this.drop = drop;
		}
	}
	
	public static void addBeamUpgrade(String upgrade, Item item)
	{
		beam.put(upgrade, item);
	}
	
	public static void addHelmetUpgrade(String upgrade, Item item)
	{
		helmet.put(upgrade, item);
	}
	
	/**
	 * armor and downgrade are {helmet, chestplate, leggings, boots}; drop may be null.
	 */
	public static void addArmorDowngrade(Item[] armor, Item[] downgrade, ItemStack drop)
	{
		downgrades.add(new Downgrade(armor, downgrade, drop));
	}
	
	public static Set<String> getBeamUpgrades()
	{
		// A live view of the map: later registrations show in it, and removing from it removes the
		// upgrade.
		return beam.keySet();
	}
	
	public static Set<String> getHelmetUpgrades()
	{
		return helmet.keySet();
	}
	
	public static Set<String> getChestplateUpgrades()
	{
		return chestplate.keySet();
	}
	
	public static Set<String> getLeggingsUpgrades()
	{
		return leggings.keySet();
	}
	
	public static Set<String> getBootsUpgrades()
	{
		return boots.keySet();
	}
	
	public static ItemStack getStackForBeamUpgrade(String upgrade)
	{
		// The upgrade must be registered; an unknown key reaches ItemStack with a null item.
		return new ItemStack(beam.get(upgrade));
	}
	
	public static ItemStack getStackForHelmetUpgrade(String upgrade)
	{
		return new ItemStack(helmet.get(upgrade));
	}
	
	public static ItemStack getStackForChestplateUpgrade(String upgrade)
	{
		return new ItemStack(chestplate.get(upgrade));
	}
	
	public static ItemStack getStackForLeggingsUpgrade(String upgrade)
	{
		return new ItemStack(leggings.get(upgrade));
	}
	
	public static ItemStack getStackForBootsUpgrade(String upgrade)
	{
		return new ItemStack(boots.get(upgrade));
	}
	
	/**
	 * The set the worn armor ({helmet, chestplate, leggings, boots}) downgrades to, or null when
	 * none is registered for it.
	 */
	public static Item[] getDowngradeArmor(Item[] armor)
	{
		Downgrade entry = findDowngrade(armor);
		// The registered array itself, not a copy.
		return entry == null ? null : entry.downgrade;
	}
	
	/** A copy of what downgrading the worn armor gives back, or null. */
	public static ItemStack getStackForArmorDowngrade(Item[] armor)
	{
		Downgrade entry = findDowngrade(armor);
		// Copied so the caller can change or use up the stack without changing the registered
		// drop.
		return entry == null || entry.drop == null ? null : entry.drop.func_77946_l();
	}
	
	private static Downgrade findDowngrade(Item[] armor)
	{
		// The first match wins. Arrays.equals compares slot by slot, so order matters: {h, c, l,
		// null} matches only an entry registered with null boots.
		for (Downgrade entry : downgrades)
			if (Arrays.equals(entry.armor, armor))
				return entry;
		return null;
	}
}
