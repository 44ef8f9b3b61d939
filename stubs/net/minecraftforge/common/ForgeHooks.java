// Stand-in for Forge's ForgeHooks (the mod loader), not Forge's code. The game calls these where
// Forge hooks into a living entity's life; each posts its event on MinecraftForge.EVENT_BUS.
package net.minecraftforge.common;

import java.util.ArrayList;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public class ForgeHooks
{
	/** True when a handler canceled the update (the entity then skips it). */
	public static boolean onLivingUpdate(EntityLivingBase entity)
	{
		return MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(entity));
	}

	/** False when a handler canceled the attack (no damage is dealt). */
	public static boolean onLivingAttack(EntityLivingBase entity, DamageSource src, float amount)
	{
		return !MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(entity, src, amount));
	}

	/** True when a handler canceled the death. */
	public static boolean onLivingDeath(EntityLivingBase entity, DamageSource src)
	{
		return MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(entity, src));
	}

	/** True when a handler canceled the drops. */
	public static boolean onLivingDrops(EntityLivingBase entity, DamageSource source, ArrayList<EntityItem> drops, int lootingLevel, boolean recentlyHit, int specialDropValue)
	{
		return MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(entity, source, drops, lootingLevel, recentlyHit, specialDropValue));
	}

	public static void onLivingJump(EntityLivingBase entity)
	{
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(entity));
	}
}
