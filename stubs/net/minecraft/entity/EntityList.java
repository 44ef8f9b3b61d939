// Stand-in for the game's EntityList (Minecraft), not the game's code.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityBlaze;
import net.minecraft.entity.monster.EntityCaveSpider;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntityGhast;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntitySilverfish;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.projectile.EntityWitherSkull;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Entity classes by name and id. FML's EntityRegistry puts mod entities into the two public maps
 * (by name and by class, the name "modid.name"), like the game's; vanilla ones go through
 * {@link #func_75618_a}.
 */
public class EntityList
{
	/** stringToClassMapping */
	public static Map field_75625_b = new HashMap();
	/** classToStringMapping */
	public static Map field_75626_c = new HashMap();

	static
	{
		func_75618_a(EntityItem.class, "Item", 1);
		func_75618_a(EntityWitherSkull.class, "WitherSkull", 19);
		func_75618_a(EntityCreeper.class, "Creeper", 50);
		func_75618_a(EntitySkeleton.class, "Skeleton", 51);
		func_75618_a(EntitySpider.class, "Spider", 52);
		func_75618_a(EntityZombie.class, "Zombie", 54);
		func_75618_a(EntityGhast.class, "Ghast", 56);
		func_75618_a(EntityPigZombie.class, "PigZombie", 57);
		func_75618_a(EntityEnderman.class, "Enderman", 58);
		func_75618_a(EntityCaveSpider.class, "CaveSpider", 59);
		func_75618_a(EntitySilverfish.class, "Silverfish", 60);
		func_75618_a(EntityBlaze.class, "Blaze", 61);
		func_75618_a(EntityWither.class, "WitherBoss", 64);
		func_75618_a(EntityWitch.class, "Witch", 66);
	}

	/** addMapping: a class under a name (the global id, used by spawn eggs, is not kept) */
	public static void func_75618_a(Class type, String name, int id)
	{
		// Only a repeated name throws here; the game also throws on a repeated id.
		if (field_75625_b.containsKey(name)) throw new IllegalArgumentException("ID is already registered: " + name);
		field_75625_b.put(name, type);
		field_75626_c.put(type, name);
	}

	/** createEntityByName: null for an unknown name */
	public static Entity func_75620_a(String name, World world)
	{
		return create((Class) field_75625_b.get(name), world);
	}

	private static Entity create(Class type, World world)
	{
		if (type == null) return null;
		try
		{
			return (Entity) type.getConstructor(World.class).newInstance(world);
		}
		catch (Exception e)
		{
			// A failed construction throws here; the game logs it and returns null.
			throw new RuntimeException("Could not create " + type.getName(), e);
		}
	}

	/** createEntityFromNBT: by the saved "id", loaded from the tag */
	public static Entity func_75615_a(NBTTagCompound tag, World world)
	{
		Entity entity = func_75620_a(tag.func_74779_i("id"), world);
		if (entity != null) entity.func_70020_e(tag);
		return entity;
	}

	/** getEntityString: the registered name of the entity's class, or null */
	public static String func_75621_b(Entity entity)
	{
		return (String) field_75626_c.get(entity.getClass());
	}
}
