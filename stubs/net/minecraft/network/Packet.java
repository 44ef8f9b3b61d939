// Stand-in for the game's Packet (Minecraft), not the game's code. Packets are not encoded here.
package net.minecraft.network;

public abstract class Packet
{
	/** processPacket: the receiving end's handler acts on it */
	public abstract void func_148833_a(INetHandler handler);
}
