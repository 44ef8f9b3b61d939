/*
 * The client sends a float delta. The server handler adds it to the sender's phazon in
 * MC3DataPlayer and clamps the sum. Nothing is sent back.
 */
package cylatec.networking;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import cylatec.MC3DataPlayer;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Client-to-server change of the sender's phazon, e.g. -0.05 for each hyper shot.
 */
public class MetroidPhazonChangePacket implements IMessage
{

	/**
	 * The phazon cap, as in MC3DataPlayer.phazonDamage.
	 */
	public static final float MAX_PHAZON = 1.2F;

	/**
	 * Written and read as a four-byte float, so a delta such as 0.05 arrives with float precision.
	 */
	private float change;

	public MetroidPhazonChangePacket(){}

	public MetroidPhazonChangePacket(float change)
	{
		this.change = change;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		change = buf.readFloat();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeFloat(change);
	}

	/**
	 * The result stays between 0 and MAX_PHAZON.
	 */
	public void handleServerSide(EntityPlayer player)
	{
		MC3DataPlayer data = MC3DataPlayer.get(player);
		// For example, 1.18 plus 0.05 is 1.23, which is cut to 1.2. And 0.03 minus 0.05 is -0.02,
		// which is raised to 0.
		data.phazon = Math.min(MAX_PHAZON, Math.max(0.0F, data.phazon + change));
	}

	public static class Handler implements IMessageHandler<MetroidPhazonChangePacket, IMessage>
	{

		@Override
		public IMessage onMessage(MetroidPhazonChangePacket message, MessageContext ctx)
		{
			if(FMLCommonHandler.instance().getEffectiveSide().isServer())
				message.handleServerSide(ctx.getServerHandler().field_147369_b);
			return null;
		}

	}
}
