// Stand-in for the game's IIcon (Minecraft), not the game's code.
package net.minecraft.util;

/** A texture's place in the atlas (nothing is drawn here). */
public interface IIcon
{
}
