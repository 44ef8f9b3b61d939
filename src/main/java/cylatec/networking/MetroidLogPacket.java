/*
 * Sends the whole MC3DataPlayer state of a player from the server to that client, including the
 * properties NBT tag that MetroidDataSyncPacket does not carry. Unlike that packet it has no
 * entity id, and handleClientSide always writes into the data of the local client player.
 * fromBytes reads the fields in the same order that toBytes writes them, starting with hasShip and
 * then the tag.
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

import cylatec.HyperType;
import cylatec.MC3DataPlayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public class MetroidLogPacket implements IMessage
{
	
	private NBTTagCompound tag;
	private int entityId = 0;
	private boolean player = false;
	private boolean morph = false;
	private boolean screw = false;
	private int frozen = 0;
	private byte darkRes;
	private float phazon;
	private byte boost = 0;
	private byte hyper;
	private boolean hasShip;
	
	public MetroidLogPacket()
	{
		// The no-argument constructor sets an empty tag, so the field is never null before
		// fromBytes replaces it.
		this.tag = new NBTTagCompound();
	}
	
	public MetroidLogPacket(EntityPlayer player)
    {
		MC3DataPlayer data = MC3DataPlayer.get(player);
    	// The packet holds data.properties itself rather than a copy, and the client later stores
    	// the decoded tag as its own properties.
    	this.tag = data.properties;
    	morph = data.morph;
    	screw = data.screw;
    	boost = data.boost;
    	frozen = data.frozen;
    	darkRes = data.darkRes;
    	hyper = (byte) data.hyperType.ordinal();
    	phazon = data.phazon;
    	hasShip = data.hasShip;
    }

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// hasShip comes first and the tag second, unlike the order of the fields in the class;
		// toBytes uses the same order.
		hasShip = buf.readBoolean();
		tag = ByteBufUtils.readTag(buf);
		frozen = ByteBufUtils.readVarInt(buf, 4);
        darkRes = buf.readByte();
        morph = buf.readBoolean();
        screw = buf.readBoolean();
        hyper = buf.readByte();
        boost = buf.readByte();
        phazon = Float.intBitsToFloat(ByteBufUtils.readVarInt(buf, 5));
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeBoolean(hasShip);
		ByteBufUtils.writeTag(buf, tag);
		ByteBufUtils.writeVarInt(buf, frozen, 4);
    	buf.writeBytes(new byte[] {darkRes});
    	buf.writeBoolean(morph);
    	buf.writeBoolean(screw);
    	buf.writeBytes(new byte[] {hyper});
    	buf.writeByte(boost);
    	ByteBufUtils.writeVarInt(buf, Float.floatToIntBits(phazon), 5);
	}
	
	@SideOnly(Side.CLIENT)
	public void handleClientSide()
	{
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		MC3DataPlayer data = MC3DataPlayer.get(player);
		data.properties = tag;
		data.morph = morph;
    	data.screw = screw;
    	data.boost = boost;
    	data.frozen = frozen;
    	data.darkRes = darkRes;
    	// hyper is an ordinal, so it must fall inside HyperType.values() on this side for the
    	// lookup to succeed.
    	data.hyperType = HyperType.values()[hyper];
    	data.phazon = phazon;
    	data.hasShip = hasShip;
	}
	
	public static class Handler implements IMessageHandler<MetroidLogPacket, IMessage>
    {
        @Override
        public IMessage onMessage(MetroidLogPacket message, MessageContext ctx)
        {
            // The client-side check keeps handleClientSide, which exists only on the client, from
            // being called on a server.
            if(FMLCommonHandler.instance().getEffectiveSide().isClient())
                message.handleClientSide();
        	return null;
        }
    }
}
