// Stand-in for the game's RenderBlocks (Minecraft's block renderer), not the game's code; it draws
// nothing.
package net.minecraft.client.renderer;

import net.minecraft.world.IBlockAccess;

public class RenderBlocks
{
	/** blockAccess */
	public IBlockAccess field_147845_a;
}
