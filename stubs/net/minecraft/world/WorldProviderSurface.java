// Stand-in for the game's WorldProviderSurface (Minecraft), not the game's code.
package net.minecraft.world;

public class WorldProviderSurface extends WorldProvider
{
}
