/*
 * This works like the missile packet: the client sends a signed int delta, and the server applies
 * it through Beam.changePowerBombs to the stack in the sender's hand. When the hand is empty or
 * holds anything but the beam item, the packet does nothing.
 */
package cylatec.networking;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import cylatec.init.MC3Items;
import cylatec.items.Beam;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Client-to-server change of the held beam's power-bomb count, sent with each shot that spends it.
 * Beam.changePowerBombs keeps the count between 0 and the beam's maximum.
 */
public class MetroidPowerBombChangePacket implements IMessage
{

	private int change;

	public MetroidPowerBombChangePacket(){}

	public MetroidPowerBombChangePacket(int change)
	{
		this.change = change;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// Read as a four-byte signed int, in the order toBytes writes it.
		change = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(change);
	}

	public void handleServerSide(EntityPlayer player)
	{
		// This is null for an empty hand, so it is checked before its item is compared with
		// MC3Items.beam.
		ItemStack stack = player.func_70694_bm();
		if(stack != null && stack.func_77973_b() == MC3Items.beam)
			Beam.changePowerBombs(stack, change);
	}

	public static class Handler implements IMessageHandler<MetroidPowerBombChangePacket, IMessage>
	{

		@Override
		public IMessage onMessage(MetroidPowerBombChangePacket message, MessageContext ctx)
		{
			if(FMLCommonHandler.instance().getEffectiveSide().isServer())
				message.handleServerSide(ctx.getServerHandler().field_147369_b);
			return null;
		}

	}
}
