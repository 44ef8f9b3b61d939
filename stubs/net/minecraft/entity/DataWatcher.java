// Stand-in for the game's DataWatcher (Minecraft), not the game's code.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

/** Numbered values an entity shares with clients; here a plain map. */
public class DataWatcher
{
	private final Map<Integer, Object> values = new HashMap<Integer, Object>();

	public DataWatcher(Entity owner)
	{
	}

	/** addObject */
	public void func_75682_a(int id, Object value)
	{
		// Ids above 31 are taken here; the game throws for them.
		if (values.containsKey(id)) throw new IllegalArgumentException("Duplicate id value for " + id + "!");
		values.put(id, value);
	}

	/** getWatchableObjectByte */
	public byte func_75683_a(int id)
	{
		return (Byte) values.get(id);
	}

	/** updateObject */
	public void func_75692_b(int id, Object value)
	{
		values.put(id, value);
	}
}
