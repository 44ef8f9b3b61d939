// Stand-in for the game's ITextureObject (Minecraft's renderer), not the game's code: a texture the
// texture manager holds.
package net.minecraft.client.renderer.texture;

/**
 * This declares no methods, unlike the game's, which declares loadTexture and getGlTextureId.
 */
public interface ITextureObject
{
}
