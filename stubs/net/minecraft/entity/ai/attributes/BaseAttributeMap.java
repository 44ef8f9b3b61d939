// Stand-in for the game's BaseAttributeMap (Minecraft), not the game's code.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** The attributes of one entity by name (the game's server-side map). */
public class BaseAttributeMap
{
	private final Map<String, IAttributeInstance> byName = new LinkedHashMap<String, IAttributeInstance>();

	/** getAttributeInstance */
	public IAttributeInstance func_111151_a(IAttribute attribute)
	{
		return byName.get(attribute.func_111108_a());
	}

	/** getAttributeInstanceByName */
	public IAttributeInstance func_111152_a(String name)
	{
		return byName.get(name);
	}

	/** registerAttribute */
	public IAttributeInstance func_111150_b(final IAttribute attribute)
	{
		if (byName.containsKey(attribute.func_111108_a())) throw new IllegalArgumentException("Attribute is already registered!");
		IAttributeInstance instance = new IAttributeInstance()
		{
			private double base = attribute.func_111110_b();

			@Override
			public IAttribute func_111123_a()
			{
				return attribute;
			}

			@Override
			public double func_111125_b()
			{
				return base;
			}

			@Override
			public void func_111128_a(double value)
			{
				base = value;
			}

			@Override
			public double func_111126_e()
			{
				// This is the base value clamped to the attribute's range; the game's instance
				// also applies its modifiers before clamping.
				return attribute.func_111109_a(base);
			}
		};
		byName.put(attribute.func_111108_a(), instance);
		return instance;
	}

	/** getAllAttributes */
	public Collection<IAttributeInstance> func_111146_a()
	{
		return byName.values();
	}
}
