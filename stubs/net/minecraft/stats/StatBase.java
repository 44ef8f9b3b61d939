// Stand-in for the game's StatBase (Minecraft), not the game's code.
package net.minecraft.stats;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.IChatComponent;

public class StatBase
{
	/** the registered statistics by id */
	static final Map<String, StatBase> registry = new LinkedHashMap<String, StatBase>();

	/** statId */
	public final String field_75975_e;
	private final IChatComponent name;

	public StatBase(String id, IChatComponent name)
	{
		field_75975_e = id;
		this.name = name;
	}

	/** registerStat */
	public StatBase func_75971_g()
	{
		if (registry.containsKey(field_75975_e)) throw new RuntimeException("Duplicate stat id: \"" + field_75975_e + "\"");
		registry.put(field_75975_e, this);
		return this;
	}

	/** func_150951_e: the stat's name */
	public IChatComponent func_150951_e()
	{
		return name;
	}

	@Override
	public String toString()
	{
		return field_75975_e;
	}
}
