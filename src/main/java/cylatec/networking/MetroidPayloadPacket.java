/*
 * The client sends an int index and an NBT compound. The server handler looks the element up in
 * MetroidGalaxyRegistry and passes it the sending player and the compound, so each element reads
 * its own keys. The packet itself checks nothing about the data.
 */
package cylatec.networking;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import cylatec.api.MetroidGalaxyRegistry;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Client-to-server data of a ship screen element's own button: the element's MetroidGalaxyRegistry
 * index and its payload, which the element's server side (onPayload) reads.
 */
public class MetroidPayloadPacket implements IMessage
{

	private int element;
	private NBTTagCompound data;

	public MetroidPayloadPacket(){}

	public MetroidPayloadPacket(int element, NBTTagCompound data)
	{
		this.element = element;
		this.data = data;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// The order matters: the int comes first and the tag after, exactly as toBytes writes
		// them. Reading them the other way round would misparse the buffer.
		element = buf.readInt();
		data = ByteBufUtils.readTag(buf);
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(element);
		ByteBufUtils.writeTag(buf, data);
	}

	public void handleServerSide(EntityPlayerMP player)
	{
		MetroidGalaxyRegistry.getElement(element).onPayload(player, data);
	}

	public static class Handler implements IMessageHandler<MetroidPayloadPacket, IMessage>
	{

		@Override
		public IMessage onMessage(MetroidPayloadPacket message, MessageContext ctx)
		{
			if(FMLCommonHandler.instance().getEffectiveSide().isServer())
				message.handleServerSide(ctx.getServerHandler().field_147369_b);
			return null;
		}

	}
}
