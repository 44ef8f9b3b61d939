// Stand-in for the game's OpenGlHelper (Minecraft's renderer), not the game's code. It forwards to
// the GL stand-ins, which keep the state that is read back.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL20;

public class OpenGlHelper
{
	/** defaultTexUnit */
	public static int field_77478_a = GL13.GL_TEXTURE0;
	/** lightmapTexUnit */
	public static int field_77476_b = GL13.GL_TEXTURE1;

	/** setActiveTexture */
	public static void func_77473_a(int texture)
	{
		GL13.glActiveTexture(texture);
	}

	/** setLightmapTextureCoords */
	public static void func_77475_a(int target, float u, float v)
	{
	}

	/** glBlendFunc (separate alpha factors are not modelled) */
	public static void func_148821_a(int srcColor, int dstColor, int srcAlpha, int dstAlpha)
	{
		GL11.glBlendFunc(srcColor, dstColor);
	}

	/** glUniform1i */
	public static void func_153163_f(int location, int value)
	{
		GL20.glUniform1i(location, value);
	}
}
