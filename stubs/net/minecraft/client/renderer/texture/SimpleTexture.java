// Stand-in for the game's SimpleTexture (Minecraft's renderer), not the game's code: a texture read
// from one image file (the stand-in reads nothing).
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class SimpleTexture implements ITextureObject
{
	/** textureLocation */
	protected final ResourceLocation field_110568_b;

	public SimpleTexture(ResourceLocation location)
	{
		field_110568_b = location;
	}
}
