package net.minecraft.entity;

/**
 * The mod's helper in the game's package: reads protected members of entities.
 */
public class MC3EntityHelper
{
	/** The entity's registered name (EntityList), e.g. "Zombie" or "mc3.darkZombie"; null if none. */
	public static String getEntityString(Entity entity)
	{
		return entity.func_70022_Q();
	}
	
	/**
	 * Reads the entity's protected jumping flag, which the entity sets while it wants to jump.
	 */
	public static boolean isJumping(EntityLivingBase entity)
	{
		return entity.field_70703_bu;
	}
	
	/** The amount of the last damage that got through the entity's hurt resistance time. */
	public static float getLastDamage(EntityLivingBase entity)
	{
		return entity.field_110153_bc;
	}
}
