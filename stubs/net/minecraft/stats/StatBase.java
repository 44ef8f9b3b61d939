// Stand-in for the game's StatBase (Minecraft), not the game's code.
package net.minecraft.stats;

import java.util.LinkedHashMap;
import java.util.Map;

public class StatBase
{
	/** the registered statistics by id */
	static final Map<String, StatBase> registry = new LinkedHashMap<String, StatBase>();

	/** statId */
	public final String field_75975_e;

	public StatBase(String id)
	{
		field_75975_e = id;
	}

	/** registerStat */
	public StatBase func_75971_g()
	{
		if (registry.containsKey(field_75975_e)) throw new RuntimeException("Duplicate stat id: \"" + field_75975_e + "\"");
		registry.put(field_75975_e, this);
		return this;
	}

	@Override
	public String toString()
	{
		return field_75975_e;
	}
}
