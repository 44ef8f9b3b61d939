package cylatec;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import cylatec.api.MC3CommandPass;
import cylatec.api.item.IMetroidArmor;
import cylatec.armor.MetroidArmorHelper;
import cylatec.dimensions.DimensionHandler;
import cylatec.init.MC3Fluids;
import cylatec.networking.MetroidDataSyncPacket;
import cylatec.networking.MetroidHyperPacket;
import cylatec.utils.Util;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.MathHelper;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

/**
 * Attaches the mod's data to living entities and runs it each tick: the freeze and the darkness
 * resistance count down, the dimension hazards hurt, a player's suit, molten phazon and hyper mode
 * act, and the server sends the data to the clients.
 */
public class MetroidEventHandler
{
	/** Players get MC3DataPlayer, every other living entity MC3Data, both under "MC3". */
	@SubscribeEvent
	public void onEntityConstructing(EntityEvent.EntityConstructing event)
	{
		// Players are checked first because they are living entities too; entities that are not
		// living get no data.
		if (event.entity instanceof EntityPlayer)
			MC3DataPlayer.register((EntityPlayer)event.entity);
		else if (event.entity instanceof EntityLivingBase)
			MC3Data.register((EntityLivingBase)event.entity);
	}
	
	/**
	 * A frozen entity skips its whole update (it neither moves nor acts) while its count runs down.
	 * The server sends an entity's data every tick one of its counts runs, and a player's data
	 * every second besides (morph, hyper mode, phazon... change on the server).
	 */
	@SubscribeEvent
	public void onLivingUpdate(LivingEvent.LivingUpdateEvent event)
	{
		EntityLivingBase entity = event.entityLiving;
		MC3Data data = MC3Data.get(entity);
		boolean server = !entity.field_70170_p.field_72995_K;
		// Taken before the counts drop, so the tick a count reaches 0 is still sent and the client
		// sees it end.
		boolean sync = data.frozen > 0 || data.darkRes > 0;
		
		// Hazards hurt even a frozen entity; cancelling the event does not stop this handler.
		if (server)
			DimensionHandler.damageEntity(entity);
		if (data.darkRes > 0)
			data.darkRes--;
		if (data.frozen > 0)
		{
			data.frozen--;
			// Motion is zeroed as well, so no momentum is left when the freeze ends.
			entity.field_70159_w = 0;
			entity.field_70181_x = 0;
			entity.field_70179_y = 0;
			event.setCanceled(true);
		}
		// Frozen players still get their suit tick.
		if (server && entity instanceof EntityPlayer)
			updatePlayer((EntityPlayer)entity, (MC3DataPlayer)data);
		
		if (server && (sync || entity instanceof EntityPlayer && entity.field_70173_aa % 20 == 0))
			Main.network.sendToDimension(entity instanceof EntityPlayer ? new MetroidDataSyncPacket((EntityPlayer)entity) : new MetroidDataSyncPacket(entity), entity.field_71093_bK);
	}
	
	/**
	 * A player's server tick. The suit's abilities hold when every worn piece gives them (the
	 * four-slot rule of CommandPass): breath under water, no fall damage, fire resistance and jump
	 * boost. Standing in molten phazon, a phazon-immune suit is in phazon mode for as long and a
	 * few ticks more; any other suit risks corruption (only a PED suit takes it). Hyper mode
	 * counts down the ticks it was given and is left when they run out.
	 */
	private static void updatePlayer(EntityPlayer player, MC3DataPlayer data)
	{
		boolean water = true, fall = true, fire = true, jump = true;
		// Slots 0 to 3 hold the armour. One missing or other piece drops all four abilities.
		for (int i = 0; i < 4; i++)
		{
			ItemStack armor = player.func_82169_q(i);
			if (!MetroidArmorHelper.isMetroidArmor(armor))
			{
				water = fall = fire = jump = false;
				break;
			}
			IMetroidArmor piece = (IMetroidArmor)armor.func_77973_b();
			water &= piece.waterBreathing(armor);
			fall &= piece.noFallDamage(armor);
			fire &= piece.hasFireRes(armor);
			jump &= piece.jumpBoost(armor);
		}
		if (water)
			player.func_70050_g(300);
		if (fall)
			player.field_70143_R = 0.0F;
		// The effects last a second, renewed each tick while the suit is worn.
		if (fire)
			player.func_70690_d(Util.createEffectNoCurative(Potion.field_76426_n.func_76396_c(), 20, 0));
		if (jump)
			player.func_70690_d(Util.createEffectNoCurative(Potion.field_76430_j.func_76396_c(), 20, 0));
		
		if (player.field_70170_p.func_147439_a(MathHelper.func_76128_c(player.field_70165_t), MathHelper.func_76128_c(player.field_70121_D.field_72338_b), MathHelper.func_76128_c(player.field_70161_v)) == MC3Fluids.phazonBlock)
		{
			if (MC3CommandPass.instance.hasPhazon(player))
			{
				data.hyperType = HyperType.PHAZON;
				// Reset to 10 on every tick in the fluid, so phazon mode ends 10 ticks after the
				// player leaves it.
				data.hyperTicks = 10;
			}
			else
				MC3DataPlayer.phazonDamage(player, 0.05F, 0.1F);
		}
		// A hyper type with hyperTicks 0 has no countdown and stays. Given 10 ticks, the 10th tick
		// brings it to 0 and leaves hyper mode.
		if (data.hyperType != HyperType.NONE && data.hyperTicks > 0 && --data.hyperTicks == 0)
			MetroidHyperPacket.leaveHyper(player);
	}
}
