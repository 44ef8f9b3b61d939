package cylatec.networking;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/**
 * Empty client-to-server request, sent when the credits close: a player who has won (MC3Win
 * marks him as the game marks a player who leaves the End) respawns at his spawn point keeping
 * everything, as after the game's own credits.
 */
public class MetroidRespawnPacket implements IMessage
{

	@Override
	public void fromBytes(ByteBuf buf){}

	@Override
	public void toBytes(ByteBuf buf){}

	public void handleServerSide(EntityPlayerMP player)
	{
		// Only a player carrying the mark MC3Win sets is respawned. For anyone else the request
		// does nothing.
		if(player.field_71136_j)
			MinecraftServer.func_71276_C().func_71203_ab().func_72368_a(player, 0, true);
	}

	public static class Handler implements IMessageHandler<MetroidRespawnPacket, IMessage>
	{

		@Override
		public IMessage onMessage(MetroidRespawnPacket message, MessageContext ctx)
		{
			if(FMLCommonHandler.instance().getEffectiveSide().isServer())
				message.handleServerSide(ctx.getServerHandler().field_147369_b);
			return null;
		}

	}
}
