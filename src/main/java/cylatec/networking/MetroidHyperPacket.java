/*
 * Toggles hyper mode for the sending player on the server; the packet itself has no payload. Once
 * the hasPED check from MC3CommandPass passes, a CORRUPT state only sends a chat message and an
 * active PED state is ended through leaveHyper. Otherwise entry needs armor energy above zero and
 * one of two damage-timing conditions. leaveHyper is public and static, so callers outside the
 * packet can end hyper mode with it too.
 */
package cylatec.networking;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import cylatec.HyperType;
import cylatec.MC3DataPlayer;
import cylatec.api.MC3CommandPass;
import cylatec.armor.MetroidArmorHelper;
import cylatec.init.MC3DamageSources;
import cylatec.utils.Util;

import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.potion.Potion;
import net.minecraft.util.ChatComponentTranslation;

public class MetroidHyperPacket implements IMessage {

    @Override
    public void fromBytes(ByteBuf buf){}

    @Override
    public void toBytes(ByteBuf buf){}
    
    public void handleServerSide(EntityPlayer player)
    {
        if(MC3CommandPass.instance.hasPED(player))
        {
        	MC3DataPlayer data = MC3DataPlayer.get(player);
	    	
	        if(data.hyperType == HyperType.CORRUPT)
	            player.func_146105_b(new ChatComponentTranslation("msg.corrupt", new Object[] {}));
	        else if(data.hyperType == HyperType.PED)
	            leaveHyper(player);
	        else if(MetroidArmorHelper.getEnergy(player.func_82169_q(2)) > 0 && (player.field_70172_ad <= 0 || MC3EntityHelper.getLastDamage(player) < 20))
	        {
	        	// Entering costs a 20-point hit from hyperdamage and sets phazon to 1. It also
	        	// starts a 500-tick hyperTicks countdown alongside an effect built with 500 and 4,
	        	// which leaveHyper later removes.
	        	player.func_70097_a(MC3DamageSources.hyperdamage, 20);
	            data.phazon = 1F;
	            player.func_70690_d(Util.createEffectNoCurative(Potion.field_76429_m.func_76396_c(), 500, 4));
	            data.hyperTicks = 500;
	            data.hyperType = HyperType.PED;
	        }
        }
    }
    
    /**
     * Leaving hyper mode (the key in PED mode, or the end of hyperTicks' countdown) passes phazon
     * × 20, capped at 20, to Util.addHealth. Phazon 0.5 gives 10; phazon 1.5 gives 30, capped to 20.
     */
    public static void leaveHyper(EntityPlayer player)
    {
    	MC3DataPlayer data = MC3DataPlayer.get(player);
    	float health = data.phazon * 20.0F;
        data.phazon = 0.0F;
        if(health > 20.0F) health = 20.0F;
        Util.addHealth(player, health);
        // Clearing hyperTicks and setting hyperType back to NONE lets the next packet start hyper
        // mode again.
        data.hyperTicks = 0;
        data.hyperType = HyperType.NONE;
        player.func_82170_o(Potion.field_76429_m.func_76396_c());
    }
    
    public static class Handler implements IMessageHandler<MetroidHyperPacket, IMessage>
    {
        @Override
        public IMessage onMessage(MetroidHyperPacket message, MessageContext ctx)
        {
            if(FMLCommonHandler.instance().getEffectiveSide().isServer())
            {
                message.handleServerSide(((NetHandlerPlayServer)ctx.netHandler).field_147369_b);
            }
            return null;
        }
    }
}
