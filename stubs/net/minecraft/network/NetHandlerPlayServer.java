// Stand-in for the game's NetHandlerPlayServer (Minecraft), not the game's code.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentTranslation;

/**
 * The server's end of one player's connection. Packets sent to the player are passed through its
 * NetworkManager (nothing is encoded); chat lines from the player are handled like the game's: "/"
 * lines run as commands, others go to everyone as "chat.type.text".
 */
public class NetHandlerPlayServer implements INetHandler
{
	/** netManager */
	public final NetworkManager field_147371_a;
	/** serverController */
	private final MinecraftServer field_147367_d;
	/** playerEntity */
	public EntityPlayerMP field_147369_b;

	public NetHandlerPlayServer(MinecraftServer server, NetworkManager manager, EntityPlayerMP player)
	{
		field_147367_d = server;
		field_147371_a = manager;
		field_147369_b = player;
		player.field_71135_a = this;
	}

	/** sendPacket: through the connection if there is one */
	public void func_147359_a(Packet packet)
	{
		if (field_147371_a != null) field_147371_a.func_150725_a(packet);
	}

	/** processChatMessage */
	public void func_147354_a(C01PacketChatMessage packet)
	{
		String line = packet.func_149439_c().trim();
		// Unlike the game, no illegal-character kick, spam limit or chat-visibility check is made
		// here.
		if (line.startsWith("/")) field_147367_d.func_71187_D().func_71556_a(field_147369_b, line);
		else field_147367_d.func_71203_ab().func_148539_a(new ChatComponentTranslation("chat.type.text", field_147369_b.func_70005_c_(), line));
	}
}
