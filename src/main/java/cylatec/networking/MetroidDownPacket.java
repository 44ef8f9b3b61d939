/*
 * Tells the server that the sending player wants their EntityMetroidShip to move down. The packet
 * has no payload. On the server the handler sets moveDown on the entity in field_70154_o, but only
 * when that field holds an EntityMetroidShip.
 */
package cylatec.networking;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import cylatec.entity.item.EntityMetroidShip;

import net.minecraft.entity.player.EntityPlayer;

public class MetroidDownPacket implements IMessage {

    @Override
    public void fromBytes(ByteBuf buf){}

    @Override
    public void toBytes(ByteBuf buf){}
    
    public void handleServerSide(EntityPlayer player)
    {
        // Any other value in field_70154_o, null included, fails the instanceof test, so the
        // packet is ignored.
        if(player.field_70154_o instanceof EntityMetroidShip)
            ((EntityMetroidShip) player.field_70154_o).moveDown = true;
    }
    
    public static class Handler implements IMessageHandler<MetroidDownPacket, IMessage>
    {

        @Override
        public IMessage onMessage(MetroidDownPacket message, MessageContext ctx)
        {
            if(FMLCommonHandler.instance().getEffectiveSide().isServer())
            {
                message.handleServerSide(ctx.getServerHandler().field_147369_b);
            }
            return null;
        }
        
    }
}
