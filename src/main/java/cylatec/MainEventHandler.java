package cylatec;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import cylatec.api.MC3CommandPass;
import cylatec.armor.MetroidArmorHelper;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * Carries a player's data over the player entity being replaced (respawn, leaving the End) through
 * the CommonProxy store, and lets the suit's energy take damage.
 */
public class MainEventHandler
{
	/**
	 * The dead entity's transient state is cleared; a player's data then goes to the store, which
	 * the respawned player reads when it joins the world.
	 */
	@SubscribeEvent
	public void onLivingDeath(LivingDeathEvent event)
	{
		EntityLivingBase entity = event.entityLiving;
		MC3Data.get(entity).onDeath();
		// Only the server stores the data; clients get the data sent when the player joins.
		if (entity instanceof EntityPlayer && !entity.field_70170_p.field_72995_K)
			MC3DataPlayer.saveProxyData((EntityPlayer)entity);
	}
	
	/**
	 * A player replaced (respawn, leaving the End) passes its data on through the store, and its
	 * place in CommonProxy.sendItems to the new player.
	 */
	@SubscribeEvent
	public void onPlayerClone(PlayerEvent.Clone event)
	{
		// Saved here as well, because a clone without a death (leaving the End) never reaches
		// onLivingDeath.
		MC3DataPlayer.saveProxyData(event.original);
		// remove returns true only for a listed player, so only players who asked are carried
		// over; clones happen on the server, which makes the cast hold.
		if (CommonProxy.sendItems.remove(event.original))
			CommonProxy.sendItems.add((EntityPlayerMP)event.entity);
	}
	
	/**
	 * A player joining a world on the server (login, respawn, dimension change) takes the stored
	 * data, if any, and its client is sent the player's data. The stored data is used once, so a
	 * later dimension change cannot bring an old copy back.
	 */
	@SubscribeEvent
	public void onEntityJoinWorld(EntityJoinWorldEvent event)
	{
		if (event.entity instanceof EntityPlayerMP && !event.world.field_72995_K)
		{
			EntityPlayer player = (EntityPlayer)event.entity;
			MC3DataPlayer.loadProxyData(player);
			CommonProxy.removeEntityData(player.func_146103_bH().getId());
		}
	}
	
	/**
	 * Called by the patched EntityPlayer.damageEntity with the damage left after armour, just
	 * before it lowers the health. With a full suit on, the chestplate's energy takes the damage
	 * first, 5 energy a health point (as Util.addHealth turns overflow healing into energy); only
	 * what the energy cannot cover reaches the health.
	 */
	public static float damageAfterArmor(EntityPlayer player, float damage)
	{
		if (MC3CommandPass.instance.wearingSuit(player))
			return MetroidArmorHelper.changeEnergy(player.func_82169_q(2), -damage * 5F) / 5F;
		return damage;
	}
	
	/**
	 * The patched EntityLivingBase.damageEntity's form of the hook: a player's damage goes through
	 * the suit as above, any other entity's stays as it is.
	 */
	public static float damageAfterArmor(EntityLivingBase entity, float damage)
	{
		return entity instanceof EntityPlayer ? damageAfterArmor((EntityPlayer) entity, damage) : damage;
	}
}
