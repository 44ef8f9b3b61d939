// Stand-in for the game's S31PacketWindowProperty (Minecraft), not the game's code: one value of
// the open container (a progress bar) for the client. Window ids are not kept here.
package net.minecraft.network.play.server;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;

public class S31PacketWindowProperty extends Packet
{
	public final int id;
	public final int value;

	public S31PacketWindowProperty(int id, int value)
	{
		this.id = id;
		this.value = value;
	}

	@Override
	public void func_148833_a(INetHandler handler)
	{
		((INetHandlerPlayClient) handler).func_147245_a(this);
	}
}
