package cylatec.networking;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import cylatec.MC3Data;
import cylatec.Main;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Empty client-to-server signal: the jump key pressed while frozen. Each press breaks off part of
 * the ice, so a frozen player struggles free sooner by jumping; the clients are sent the new
 * count at once.
 */
public class MetroidJumpPacket implements IMessage
{

	/**
	 * Frozen ticks one press takes away.
	 */
	public static final int BREAK_TICKS = 10;

	@Override
	public void fromBytes(ByteBuf buf){}

	@Override
	public void toBytes(ByteBuf buf){}

	public void handleServerSide(EntityPlayer player)
	{
		MC3Data data = MC3Data.get(player);
		// Presses while not frozen change nothing and send nothing.
		if(data.frozen > 0)
		{
			// Clamped at 0: 7 frozen ticks minus 10 gives 0, not -3.
			data.frozen = Math.max(0, data.frozen - BREAK_TICKS);
			// Sent to everyone in the player's dimension, so they also see the ice shrink.
			Main.network.sendToDimension(new MetroidDataSyncPacket(player), player.field_71093_bK);
		}
	}

	public static class Handler implements IMessageHandler<MetroidJumpPacket, IMessage>
	{

		@Override
		public IMessage onMessage(MetroidJumpPacket message, MessageContext ctx)
		{
			if(FMLCommonHandler.instance().getEffectiveSide().isServer())
				message.handleServerSide(ctx.getServerHandler().field_147369_b);
			return null;
		}

	}
}
