// Stand-in for LWJGL's GL13 (the OpenGL binding), not LWJGL's code. It keeps the active texture
// unit, which GL11.glGetInteger(GL_ACTIVE_TEXTURE) reads back.
package org.lwjgl.opengl;

public final class GL13
{
	public static final int GL_TEXTURE0 = 33984;
	public static final int GL_TEXTURE1 = 33985;
	public static final int GL_ACTIVE_TEXTURE = 34016;

	static int activeTexture = GL_TEXTURE0;

	private GL13()
	{
	}

	public static void glActiveTexture(int texture)
	{
		activeTexture = texture;
	}
}
