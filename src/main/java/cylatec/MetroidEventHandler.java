package cylatec;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import cylatec.dimensions.DimensionHandler;
import cylatec.networking.MetroidDataSyncPacket;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

/**
 * Attaches the mod's data to living entities and runs it each tick: the freeze and the darkness
 * resistance count down, the dimension hazards hurt, and the server sends the data to the clients.
 */
public class MetroidEventHandler
{
	/** Players get MC3DataPlayer, every other living entity MC3Data, both under "MC3". */
	@SubscribeEvent
	public void onEntityConstructing(EntityEvent.EntityConstructing event)
	{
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
		boolean sync = data.frozen > 0 || data.darkRes > 0;
		
		if (server)
			DimensionHandler.damageEntity(entity);
		if (data.darkRes > 0)
			data.darkRes--;
		if (data.frozen > 0)
		{
			data.frozen--;
			entity.field_70159_w = 0;
			entity.field_70181_x = 0;
			entity.field_70179_y = 0;
			event.setCanceled(true);
		}
		
		if (server && (sync || entity instanceof EntityPlayer && entity.field_70173_aa % 20 == 0))
			Main.network.sendToDimension(entity instanceof EntityPlayer ? new MetroidDataSyncPacket((EntityPlayer)entity) : new MetroidDataSyncPacket(entity), entity.field_71093_bK);
	}
}
