// Stand-in for Forge's BiomeDictionary (Minecraft Forge), not Forge's code.
package net.minecraftforge.common;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.world.biome.BiomeGenBase;

/** Tags biomes (by biome id) with types that mods look them up by. */
public class BiomeDictionary
{
	public enum Type
	{
		HOT, COLD, SPARSE, DENSE, WET, DEAD, LUSH, PLAINS, MOUNTAIN, HILLS, SWAMP, SANDY, SNOWY
	}

	@SuppressWarnings("unchecked")
	private static final Set<Type>[] types = new Set[256];

	/** Adds the types to the biome's; always true. */
	public static boolean registerBiomeType(BiomeGenBase biome, Type... biomeTypes)
	{
		if (types[biome.field_76756_M] == null)
		{
			types[biome.field_76756_M] = EnumSet.noneOf(Type.class);
		}
		for (Type type : biomeTypes)
		{
			types[biome.field_76756_M].add(type);
		}
		return true;
	}

	public static Type[] getTypesForBiome(BiomeGenBase biome)
	{
		Set<Type> set = types[biome.field_76756_M];
		// Forge guesses types for unregistered biomes; here none.
		return set == null ? new Type[0] : set.toArray(new Type[set.size()]);
	}
}
