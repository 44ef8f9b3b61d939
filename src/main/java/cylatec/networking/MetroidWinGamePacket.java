/*
 * The server sends one byte, the branch. On the client the handler opens a GuiCredits screen for
 * that branch in place of the current screen.
 */
package cylatec.networking;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import cylatec.client.gui.GuiCredits;

import net.minecraft.client.Minecraft;

/**
 * Server-to-client: the player has won; the client rolls the credits. The branch picks the
 * credits (and their music, see ClientUtil.getMetroidMusic).
 */
public class MetroidWinGamePacket implements IMessage
{

	/**
	 * Kept as a byte so that the packet body is a single byte.
	 */
	private byte branch;

	public MetroidWinGamePacket(){}

	public MetroidWinGamePacket(int branch)
	{
		// The cast keeps only the low eight bits, so 300 becomes 44. Because readByte is signed,
		// 200 arrives as -56. Only values from 0 to 127 come through unchanged.
		this.branch = (byte)branch;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		branch = buf.readByte();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeByte(branch);
	}

	@SideOnly(Side.CLIENT)
	private void handleClientSide()
	{
		Minecraft.func_71410_x().func_147108_a(new GuiCredits(branch));
	}

	public static class Handler implements IMessageHandler<MetroidWinGamePacket, IMessage>
	{

		@Override
		public IMessage onMessage(MetroidWinGamePacket message, MessageContext ctx)
		{
			if(FMLCommonHandler.instance().getEffectiveSide().isClient())
				message.handleClientSide();
			return null;
		}

	}
}
