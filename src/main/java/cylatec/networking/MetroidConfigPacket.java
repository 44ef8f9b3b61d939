/*
 * Sends server settings to the client and stores them in ClientProxy fields: the radar values, a
 * map from xray block to colour, and a maximum energy. The client then answers with its own
 * MetroidClientConfigPacket. The server-side constructor copies CommonProxy's current values. The
 * wire order is maxenergy, radarR, radarD, a block count, then id and colour pairs, and fromBytes
 * must read in exactly that order.
 */
package cylatec.networking;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import cylatec.CommonProxy;
import cylatec.Main;
import cylatec.client.ClientProxy;

import net.minecraft.block.Block;

public class MetroidConfigPacket implements IMessage
{

    private int radarR = 0;
    private int radarD = 0;
    private int maxenergy = 14;
    /**
     * On the sender this is the same map object as CommonProxy.xrayblocks; on the receiver it is a
     * fresh HashMap built in fromBytes.
     */
    private Map<Block, Integer> xrayblocks;
    
    public MetroidConfigPacket() 
    {
    }
    
    public MetroidConfigPacket(int maxenergy) 
    {
        this.radarR = CommonProxy.radarR;
        this.radarD = CommonProxy.radarD;
        this.xrayblocks = CommonProxy.xrayblocks;
        this.maxenergy = maxenergy;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        Main.logger.info("Recieving server configuration");
        maxenergy = ByteBufUtils.readVarInt(buf, 5);
        radarR = ByteBufUtils.readVarInt(buf, 5);
        radarD = ByteBufUtils.readVarInt(buf, 5); 
        xrayblocks = new HashMap<Block, Integer>();
        // The count and block ids use at most 4 varint bytes and the other values at most 5,
        // matching the limits used in toBytes.
        int number = ByteBufUtils.readVarInt(buf, 4);
        for(int i =0; i< number; i++) 
        {
            int blockId = ByteBufUtils.readVarInt(buf, 4);
            // A negative id skips the colour read. toBytes never writes negative ids, so each
            // counted entry arrives as a full id and colour pair.
            if (blockId >= 0 ) 
            {
                int color = ByteBufUtils.readVarInt(buf, 5);
                xrayblocks.put(Block.func_149729_e(blockId), color);
            }
        }
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        ByteBufUtils.writeVarInt(buf, maxenergy, 5);
        ByteBufUtils.writeVarInt(buf, radarR, 5);
        ByteBufUtils.writeVarInt(buf, radarD, 5);
        // The first pass counts only entries with a non-negative id, so the count written ahead of
        // the pairs equals the number of pairs the second pass writes. With three blocks, one of
        // them at id -1, the count is 2 and two pairs follow.
        int count = 0;
        for (Map.Entry<Block, Integer> entry : xrayblocks.entrySet())
        {
            int id = Block.func_149682_b(entry.getKey());
            if(id < 0) continue; else count++;
        }

        ByteBufUtils.writeVarInt(buf, count, 4);
        for (Map.Entry<Block, Integer> entry : xrayblocks.entrySet())
        {
            int id = Block.func_149682_b(entry.getKey());
            if(id < 0) continue;
            ByteBufUtils.writeVarInt(buf, id, 4);
            ByteBufUtils.writeVarInt(buf,entry.getValue(),5);
        }        
    }
    
    @SideOnly(Side.CLIENT)
    private void handleClientSide()
    {
    	//Action is done on the client side
        ClientProxy.radarRconf = this.radarR;
        ClientProxy.radarDconf = this.radarD;
        ClientProxy.xrayblocksconf = this.xrayblocks;
        ClientProxy.maxenergy = this.maxenergy;
    }
    
    public static class Handler implements IMessageHandler<MetroidConfigPacket, IMessage>
    {

        @Override
        public IMessage onMessage(MetroidConfigPacket message, MessageContext ctx)
        {
            if(FMLCommonHandler.instance().getEffectiveSide().isClient())
            {
                message.handleClientSide();
                Main.logger.info("Sending client configuration");
                // A message returned from onMessage is sent back to the sender, so each server
                // config received produces one client config reply.
                return MetroidClientConfigPacket.getConfigPacket();
            }
            return null;
        }
        
    }
}
