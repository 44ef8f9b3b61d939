// Stand-in for the game's INetHandler (Minecraft), not the game's code.
package net.minecraft.network;

/** One end of a connection. */
public interface INetHandler
{
}
