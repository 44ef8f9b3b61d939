// Stand-in for the game's INetHandlerPlayClient (Minecraft), not the game's code.
package net.minecraft.network.play;

import net.minecraft.network.INetHandler;
import net.minecraft.network.play.server.S31PacketWindowProperty;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;

/** The client's end of the play connection: what the server's packets call. */
public interface INetHandlerPlayClient extends INetHandler
{
	/** handleUpdateTileEntity: the client's tile entity at the packet's place gets onDataPacket */
	void func_147273_a(S35PacketUpdateTileEntity packet);

	/** handleWindowProperty: the client's open container gets the value */
	void func_147245_a(S31PacketWindowProperty packet);
}
