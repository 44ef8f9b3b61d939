// Stand-in for the game's WorldServer (Minecraft), not the game's code.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;

/** The server's world of one dimension; made by the server (MinecraftServer.func_71218_a). */
public class WorldServer extends World
{
	public WorldServer(MinecraftServer server, int dimension)
	{
		super(WorldProvider.func_76570_a(dimension));
	}
}
