// Stand-in for the game's NetHandlerPlayClient (Minecraft's client connection), not the game's
// code. Packets the client sends go through its NetworkManager (in one process: straight to the
// server's handler); tile entity updates from the server reach the client world's tile entity,
// container values the client player's open container.
package net.minecraft.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.inventory.Container;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.network.play.server.S31PacketWindowProperty;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class NetHandlerPlayClient implements INetHandlerPlayClient
{
	/** gameController */
	private final Minecraft field_147299_f;
	/** netManager */
	private final NetworkManager field_147302_e;

	public NetHandlerPlayClient(Minecraft mc, NetworkManager manager)
	{
		this.field_147299_f = mc;
		this.field_147302_e = manager;
	}

	/** addToSendQueue */
	public void func_147297_a(Packet packet)
	{
		field_147302_e.func_150725_a(packet);
	}

	/** handleUpdateTileEntity: Forge hands the data to the tile entity */
	@Override
	public void func_147273_a(S35PacketUpdateTileEntity packet)
	{
		TileEntity tile = field_147299_f.field_71441_e.func_147438_o(packet.func_148856_c(), packet.func_148855_d(), packet.func_148854_e());
		if (tile != null)
			tile.onDataPacket(field_147302_e, packet);
	}

	/** handleWindowProperty */
	@Override
	public void func_147245_a(S31PacketWindowProperty packet)
	{
		Container open = field_147299_f.field_71439_g.field_71070_bA;
		// The window id is not compared, unlike the game, which updates only the matching
		// container.
		if (open != null)
			open.func_75137_b(packet.id, packet.value);
	}
}
