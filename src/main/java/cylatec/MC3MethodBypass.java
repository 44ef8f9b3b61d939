/*
 * Three static checks each return false for an EntityPlayer that MC3CommandPass.instance accepts,
 * and otherwise fall back to the entity's own func_70058_J or func_70090_H result.
 */
package cylatec;

import cylatec.api.MC3CommandPass;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class MC3MethodBypass 
{
	public static boolean handleLavaMovement(EntityLivingBase entity)
	{
		if(entity instanceof EntityPlayer && MC3CommandPass.instance.hasGravity((EntityPlayer) entity))
		{
			return false;
		}
		else
			return entity.func_70058_J();
	}
	
	/**
	 * Same fallback as handleLavaMovement, but the player test is wearingSuit instead of
	 * hasGravity, which isInWater shares.
	 */
	public static boolean handleLavaMovement2(EntityLivingBase entity)
	{
		if(entity instanceof EntityPlayer && MC3CommandPass.instance.wearingSuit((EntityPlayer) entity))
		{
			return false;
		}
		else
			return entity.func_70058_J();
	}
	
	public static boolean isInWater(EntityLivingBase entity)
	{
		if(entity instanceof EntityPlayer && MC3CommandPass.instance.wearingSuit((EntityPlayer) entity))
		{
			return false;
		}
		else
			return entity.func_70090_H();
	}
}
