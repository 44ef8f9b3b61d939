/*
 * Reports the client's item-rendering setting to the server, which keeps the player list in
 * CommonProxy.sendItems in step with it. The client builds the packet from ClientProxy.renderItems
 * through getConfigPacket, which the MetroidConfigPacket handler returns as its reply. The server
 * adds the player when the flag is true and removes them when it is false.
 */
package cylatec.networking;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import cylatec.CommonProxy;
import cylatec.Main;
import cylatec.client.ClientProxy;

import net.minecraft.entity.player.EntityPlayerMP;

public class MetroidClientConfigPacket implements IMessage
{

    /**
     * One boolean is the whole wire format, written by toBytes and read back by fromBytes.
     */
    private boolean sendItems;
    
    public MetroidClientConfigPacket() 
    {
    }
    
    @SideOnly(Side.CLIENT)
    public static MetroidClientConfigPacket getConfigPacket()
    {
        MetroidClientConfigPacket packet = new MetroidClientConfigPacket();
        packet.sendItems = ClientProxy.renderItems;
        return packet;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        Main.logger.info("Recieving client configuration");
        sendItems = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        buf.writeBoolean(sendItems);
    }
    
    private void handleServerSide(EntityPlayerMP player)
    {
        if(sendItems)
        {
            // The contains check keeps a player from being listed twice when the same setting
            // arrives again.
            if(!CommonProxy.sendItems.contains(player))
            {
                CommonProxy.sendItems.add(player);
            }
        }
        else if(CommonProxy.sendItems.contains(player))
        {
            // A false flag from a player who was never listed leaves the list as it is.
            CommonProxy.sendItems.remove(player);
        }
    }
    
    public static class Handler implements IMessageHandler<MetroidClientConfigPacket, IMessage>
    {

        @Override
        public IMessage onMessage(MetroidClientConfigPacket message, MessageContext ctx)
        {
            if(FMLCommonHandler.instance().getEffectiveSide().isServer())
                message.handleServerSide(ctx.getServerHandler().field_147369_b);
            return null;
        }
    	
    }
}
