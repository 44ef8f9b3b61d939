// Stand-in for the game's TextureManager (Minecraft's renderer), not the game's code. Nothing is
// loaded; it keeps the texture bound last, which tests read back.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager
{
	/** The texture bound last. */
	public ResourceLocation boundTexture;

	/** bindTexture */
	public void func_110577_a(ResourceLocation location)
	{
		boundTexture = location;
	}

	/** loadTexture: nothing is loaded */
	public boolean func_110579_a(ResourceLocation location, ITextureObject texture)
	{
		// This is always true here; the game returns false when loading fails.
		return true;
	}
}
