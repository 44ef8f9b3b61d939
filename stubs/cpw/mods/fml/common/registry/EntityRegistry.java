// Stand-in for FML's EntityRegistry (the mod loader), not FML itself. registerModEntity records the
// registration under its mod and puts the class into the game's EntityList as "modid.name";
// addSpawn adds (or reweights) the class's entry in each biome's spawn list for the creature type.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.ModContainer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.world.biome.BiomeGenBase;

public class EntityRegistry
{
	public static class EntityRegistration
	{
		private final int modEntityId;

		EntityRegistration(int id)
		{
			this.modEntityId = id;
		}

		public int getModEntityId()
		{
			return modEntityId;
		}
	}

	private static final EntityRegistry INSTANCE = new EntityRegistry();

	private final Map<String, List<EntityRegistration>> byMod = new HashMap<String, List<EntityRegistration>>();
	private final Map<Class<? extends Entity>, EntityRegistration> byClass = new HashMap<Class<? extends Entity>, EntityRegistration>();

	public static EntityRegistry instance()
	{
		return INSTANCE;
	}

	@SuppressWarnings("unchecked")
	public static void registerModEntity(Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates)
	{
		ModContainer container = FMLCommonHandler.instance().findContainerFor(mod);
		EntityRegistration registration = new EntityRegistration(id);
		if (!INSTANCE.byMod.containsKey(container.getModId())) INSTANCE.byMod.put(container.getModId(), new ArrayList<EntityRegistration>());
		INSTANCE.byMod.get(container.getModId()).add(registration);
		INSTANCE.byClass.put(entityClass, registration);
		// FML leaves an existing EntityList mapping for the class untouched, while this stub
		// overwrites it; the tracking range, update frequency and velocity flag are dropped here,
		// while FML keeps them for entity tracking.
		String name = container.getModId() + "." + entityName;
		EntityList.field_75625_b.put(name, entityClass);
		EntityList.field_75626_c.put(entityClass, name);
	}

	public EntityRegistration lookupModSpawn(Class<? extends Entity> clazz, boolean keepLooking)
	{
		for (Class<?> c = clazz; c != null; c = keepLooking ? c.getSuperclass() : null)
		{
			if (byClass.containsKey(c)) return byClass.get(c);
		}
		return null;
	}

	/** Stand-in: the mod's registerModEntity calls in order. */
	public List<EntityRegistration> getModRegistrations(String modId)
	{
		return byMod.containsKey(modId) ? byMod.get(modId) : new ArrayList<EntityRegistration>();
	}

	@SuppressWarnings("unchecked")
	public static void addSpawn(Class<? extends EntityLiving> entityClass, int weightedProb, int min, int max, EnumCreatureType typeOfCreature, BiomeGenBase... biomes)
	{
		for (BiomeGenBase biome : biomes)
		{
			List<BiomeGenBase.SpawnListEntry> spawns = biome.func_76747_a(typeOfCreature);
			BiomeGenBase.SpawnListEntry found = null;
			for (BiomeGenBase.SpawnListEntry entry : spawns)
			{
				if (entry.field_76300_b == entityClass) found = entry;
			}
			// An existing entry gets only the new weight here; FML also resets its group sizes.
			if (found == null) spawns.add(new BiomeGenBase.SpawnListEntry(entityClass, weightedProb, min, max));
			else found.field_76292_a = weightedProb;
		}
	}
}
