// Stand-in for the game's RegistryNamespaced (Minecraft), not the game's code.
package net.minecraft.util;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Things by name ("minecraft:stone"; a name without a domain gets "minecraft:") and by id.
 */
public class RegistryNamespaced implements Iterable
{
	private final Map<String, Object> byName = new LinkedHashMap<String, Object>();
	private final Map<Integer, Object> byId = new HashMap<Integer, Object>();
	private final Map<Object, Integer> ids = new IdentityHashMap<Object, Integer>();
	private final Map<Object, String> names = new IdentityHashMap<Object, String>();

	private static String namespaced(String name)
	{
		return name.indexOf(':') < 0 ? "minecraft:" + name : name;
	}

	/** addObject */
	public void func_148756_a(int id, String name, Object object)
	{
		name = namespaced(name);
		byName.put(name, object);
		byId.put(id, object);
		ids.put(object, id);
		names.put(object, name);
	}

	/** getObject by name, or null */
	public Object func_82594_a(String name)
	{
		return byName.get(namespaced(name));
	}

	/** getNameForObject */
	public String func_148750_c(Object object)
	{
		return names.get(object);
	}

	/** containsKey */
	public boolean func_148741_d(String name)
	{
		return byName.containsKey(namespaced(name));
	}

	/** getIDForObject: -1 when absent */
	public int func_148757_b(Object object)
	{
		Integer id = ids.get(object);
		return id == null ? -1 : id;
	}

	/** getObjectById, or null */
	public Object func_148754_a(int id)
	{
		return byId.get(id);
	}

	@Override
	public Iterator iterator()
	{
		// Goes in order of first registration by name; Minecraft iterates in id order.
		return byName.values().iterator();
	}
}
