// Stand-in for the game's NetworkManager (Minecraft), not the game's code. No connection is made.
package net.minecraft.network;

/**
 * One connection. Packets sent through it reach the handler set with func_150719_a (the other
 * end's, e.g. the client's in a --client run); with none set they go nowhere.
 */
public class NetworkManager
{
	private INetHandler receiver;

	public NetworkManager(boolean clientSide)
	{
	}

	/** setNetHandler: the handler the packets sent through this connection reach */
	public void func_150719_a(INetHandler handler)
	{
		receiver = handler;
	}

	/** scheduleOutboundPacket: handled by the other end at once */
	public void func_150725_a(Packet packet)
	{
		if (receiver != null) packet.func_148833_a(receiver);
	}
}
