package cylatec.api;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

/**
 * The suit and freeze checks other code (and the bytecode patches) reach through instance, which
 * the implementing class sets when it is built.
 */
public abstract class MC3CommandPass
{
	/**
	 * Null until the implementing class is built, so nothing may call through it before then.
	 */
	public static MC3CommandPass instance;
	
	public abstract void freeze(EntityLivingBase toFreeze, int freezeTicks);
	
	public abstract void freezeForced(EntityLivingBase toFreeze, int freezeTicks);
	
	public abstract boolean hasPhazon(EntityPlayer player);
	
	public abstract boolean hasPED(EntityPlayer player);
	
	public abstract boolean hasVaria(EntityPlayer player);
	
	public abstract boolean hasGravity(EntityPlayer player);
	
	public abstract boolean hasDark(EntityPlayer player);
	
	public abstract boolean hasLight(EntityPlayer player);
	
	/**
	 * True for any suit piece worn; the has checks above each ask about one ability.
	 */
	public abstract boolean wearingSuit(EntityPlayer player);
}
