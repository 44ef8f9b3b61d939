package cylatec.api;

import net.minecraft.world.GameRules;

/**
 * Integer game rules ("maxenergy", "maxmissiles", "maxpowerbombs"). Game rules hold strings, so
 * a rule may hold anything a player typed.
 */
public class Methods
{
	/**
	 * The rule's value, or def when the rule is missing or not a number; a number outside min..max
	 * is brought to the nearer bound.
	 */
	public static int getGameruleIntBounded(GameRules rules, String rule, int def, int min, int max)
	{
		Integer value = readInt(rules, rule);
		if (value == null)
			return def;
		// With min 0 and max 999, a rule of "1200" gives 999, "-5" gives 0, and "abc" gives def.
		return value < min ? min : value > max ? max : value;
	}
	
	/**
	 * True when the rule holds a number within min..max. Otherwise the rule is set to value (and
	 * so made, which lets /gamerule change it later) and false is returned.
	 */
	public static boolean validateGameruleInt(GameRules rules, String rule, int value, int min, int max)
	{
		Integer current = readInt(rules, rule);
		if (current != null && current >= min && current <= max)
			return true;
		// The value is written as given; it is not checked against min..max.
		rules.func_82764_b(rule, String.valueOf(value));
		return false;
	}
	
	/** Null when the rule is missing (the game answers "") or not a number. */
	private static Integer readInt(GameRules rules, String rule)
	{
		try
		{
			// Integer.valueOf throws NumberFormatException on "" and on out-of-int text such as
			// "99999999999", so both read as missing.
			return Integer.valueOf(rules.func_82767_a(rule));
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}
}
