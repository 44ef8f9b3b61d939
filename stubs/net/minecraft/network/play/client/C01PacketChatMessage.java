// Stand-in for the game's C01PacketChatMessage (Minecraft), not the game's code.
package net.minecraft.network.play.client;

import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.Packet;

/** A chat line from the client (at most 100 characters). */
public class C01PacketChatMessage extends Packet
{
	private final String message;

	public C01PacketChatMessage(String message)
	{
		this.message = message.length() > 100 ? message.substring(0, 100) : message;
	}

	@Override
	public void func_148833_a(INetHandler handler)
	{
		((NetHandlerPlayServer) handler).func_147354_a(this);
	}

	/** func_149439_c: the line */
	public String func_149439_c()
	{
		return message;
	}
}
