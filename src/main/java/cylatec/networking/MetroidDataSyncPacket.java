/*
 * Copies status values of a living entity from the server's MC3Data or MC3DataPlayer into the
 * client's copy for the entity with the same id. The EntityLivingBase constructor captures only
 * frozen and darkRes. The EntityPlayer constructor also captures morph, screw, boost, hyper,
 * phazon and hasShip, and it sets the player flag, which decides whether those extra fields are on
 * the wire. On receipt, handle looks the entity up by id and writes the fields into whichever data
 * object its class uses.
 */
package cylatec.networking;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import cylatec.HyperType;
import cylatec.MC3Data;
import cylatec.MC3DataPlayer;
import cylatec.Main;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class MetroidDataSyncPacket implements IMessage {

	private int entityId = 0;
	/**
	 * Records which constructor built the packet. It is written before the player-only fields so
	 * that fromBytes knows whether to read them.
	 */
	private boolean player = false;
	private boolean morph = false;
	private boolean screw = false;
	private boolean hasShip = false;
	private int frozen = 0;
	private byte darkRes;
	private float phazon;
	private byte boost = 0;
	private byte hyper;
	
	public MetroidDataSyncPacket(){}
	
	public MetroidDataSyncPacket(EntityLivingBase entity)
	{
		this.entityId = entity.func_145782_y();
    	MC3Data data = MC3Data.get(entity);
    	frozen = data.frozen;
    	darkRes = data.darkRes;
	}
	
	public MetroidDataSyncPacket(EntityPlayer player)
    {
    	this.entityId = player.func_145782_y();
    	MC3DataPlayer data = MC3DataPlayer.get(player);
    	morph = data.morph;
    	screw = data.screw;
    	boost = data.boost;
    	frozen = data.frozen;
    	darkRes = data.darkRes;
    	// hyper holds the enum ordinal and is turned back through HyperType.values() on receipt,
    	// so both sides need the same HyperType order.
    	hyper = (byte) data.hyperType.ordinal();
    	phazon = data.phazon;
    	hasShip = data.hasShip;
    	this.player = true;
    }
    
    @Override
    public void fromBytes(ByteBuf buf)
    {
    	entityId = ByteBufUtils.readVarInt(buf, 4);
        frozen = ByteBufUtils.readVarInt(buf, 4);
        darkRes = buf.readByte();
        
        player = buf.readBoolean();
        if(player)
        {	
	        hasShip = buf.readBoolean();
	        morph = buf.readBoolean();
	        screw = buf.readBoolean();
	        hyper = buf.readByte();
	        boost = buf.readByte();
	        // phazon travels as its raw float bits inside a varint, and Float.intBitsToFloat
	        // restores the exact value: 1.0F goes out as 0x3F800000 and comes back as 1.0F.
	        phazon = Float.intBitsToFloat(ByteBufUtils.readVarInt(buf, 5));
        }
    }
    
    @Override
    public void toBytes(ByteBuf buf)
    {
    	ByteBufUtils.writeVarInt(buf, entityId, 4);
    	ByteBufUtils.writeVarInt(buf, frozen, 4);
    	buf.writeBytes(new byte[] {darkRes});
    	buf.writeBoolean(player);
    	if(player)
    	{
	    	buf.writeBoolean(hasShip);
	    	buf.writeBoolean(morph);
	    	buf.writeBoolean(screw);
	    	buf.writeBytes(new byte[] {hyper});
	    	buf.writeByte(boost);
	    	ByteBufUtils.writeVarInt(buf, Float.floatToIntBits(phazon), 5);
    	}
    }
    
    @SideOnly(Side.CLIENT)
    private void handle(EntityPlayer player)
    {
    	Entity entity = player.field_70170_p.func_73045_a(entityId);
    	// If no entity with that id is found, or the entity is not living, the packet has no
    	// effect.
    	if(entity instanceof EntityLivingBase)
    	{
    		if(entity instanceof EntityPlayer)
	    	{
	    		MC3DataPlayer data = MC3DataPlayer.get((EntityPlayer)entity);
	    		data.morph = morph;
	    		data.screw = screw;
	    		data.hyperType = HyperType.values()[hyper];
	    		data.boost = boost;
	    		data.frozen = frozen;
	    		data.darkRes = darkRes;
	    		data.phazon = phazon;
	    		data.hasShip = hasShip;
	    	}
	    	else
	    	{
	    		// A non-player entity receives only frozen and darkRes, the two fields written for
	    		// every packet.
	    		MC3Data data = MC3Data.get((EntityLivingBase)entity);
	    		data.frozen = frozen;
	    		data.darkRes = darkRes;
	    	}
    	}
    }
	
	public static class Handler implements IMessageHandler<MetroidDataSyncPacket, IMessage>
    {

		@Override
		public IMessage onMessage(MetroidDataSyncPacket message, MessageContext ctx)
		{
			//Action should be done on client side
			message.handle(Main.proxy.getPlayerFromContext(ctx));
			return null;
		}
        
    }
}
