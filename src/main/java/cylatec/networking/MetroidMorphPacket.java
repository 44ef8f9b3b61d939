/*
 * The message has no fields, so who sent it is the whole request. The server handler flips the
 * sender's morph flag in MC3DataPlayer. It then sends a MetroidDataSyncPacket describing that
 * player to every client in the player's dimension.
 */
package cylatec.networking;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import cylatec.MC3DataPlayer;
import cylatec.Main;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Empty client-to-server request to enter or leave the morph ball. The clients in the dimension
 * are sent the new state at once.
 */
public class MetroidMorphPacket implements IMessage
{

	@Override
	public void fromBytes(ByteBuf buf){}

	@Override
	public void toBytes(ByteBuf buf){}

	public void handleServerSide(EntityPlayer player)
	{
		MC3DataPlayer data = MC3DataPlayer.get(player);
		// This is a toggle, not a set: two requests in a row leave the player as he was, so
		// exactly one request must be sent per change.
		data.morph = !data.morph;
		Main.network.sendToDimension(new MetroidDataSyncPacket(player), player.field_71093_bK);
	}

	public static class Handler implements IMessageHandler<MetroidMorphPacket, IMessage>
	{

		@Override
		public IMessage onMessage(MetroidMorphPacket message, MessageContext ctx)
		{
			if(FMLCommonHandler.instance().getEffectiveSide().isServer())
				message.handleServerSide(ctx.getServerHandler().field_147369_b);
			return null;
		}

	}
}
