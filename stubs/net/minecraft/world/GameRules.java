// Stand-in for the game's GameRules (Minecraft), not the game's code.
package net.minecraft.world;

import java.util.TreeMap;

/** Named rules holding strings, with the game's defaults. */
public class GameRules
{
	private final TreeMap<String, String> rules = new TreeMap<String, String>();

	public GameRules()
	{
		func_82769_a("doFireTick", "true");
		func_82769_a("mobGriefing", "true");
		func_82769_a("keepInventory", "false");
		func_82769_a("doMobSpawning", "true");
		func_82769_a("doMobLoot", "true");
		func_82769_a("doTileDrops", "true");
		func_82769_a("commandBlockOutput", "true");
		func_82769_a("naturalRegeneration", "true");
		func_82769_a("doDaylightCycle", "true");
	}

	/** addGameRule */
	public void func_82769_a(String name, String value)
	{
		rules.put(name, value);
	}

	/** setOrCreateGameRule */
	public void func_82764_b(String name, String value)
	{
		rules.put(name, value);
	}

	/** getGameRuleStringValue: "" when the rule is missing */
	public String func_82767_a(String name)
	{
		String value = rules.get(name);
		return value == null ? "" : value;
	}

	/** getGameRuleBooleanValue */
	public boolean func_82766_b(String name)
	{
		return Boolean.parseBoolean(rules.get(name));
	}

}
