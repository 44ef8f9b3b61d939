// Stand-in for LWJGL's GL11 (the OpenGL binding), not LWJGL's code. Nothing is drawn; it keeps
// only the state that is read back: which capabilities are enabled (GL_TEXTURE_2D per texture
// unit, as in GL) and the blend factors.
package org.lwjgl.opengl;

import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Set;

/**
 * State is static and process-wide and needs no current context, unlike LWJGL, whose calls act on
 * the thread's current GL context.
 */
public final class GL11
{
	public static final int GL_LINES = 1;
	public static final int GL_TRIANGLE_FAN = 6;
	public static final int GL_QUADS = 7;
	public static final int GL_FOG = 2912;
	public static final int GL_LIGHTING = 2896;
	public static final int GL_DEPTH_TEST = 2929;
	public static final int GL_ALPHA_TEST = 3008;
	public static final int GL_BLEND = 3042;
	public static final int GL_TEXTURE_2D = 3553;
	public static final int GL_MODELVIEW = 5888;
	public static final int GL_PROJECTION = 5889;

	private static final Set<Long> enabled = new HashSet<Long>();
	private static int blendSrc = 1;
	private static int blendDst = 0;

	private GL11()
	{
	}

	private static long key(int cap)
	{
		return cap == GL_TEXTURE_2D ? (long)GL13.activeTexture << 32 | cap : cap;
	}

	public static void glEnable(int cap)
	{
		// Any int is stored here, while GL rejects an unknown capability with GL_INVALID_ENUM.
		enabled.add(key(cap));
	}

	public static void glDisable(int cap)
	{
		enabled.remove(key(cap));
	}

	public static boolean glIsEnabled(int cap)
	{
		return enabled.contains(key(cap));
	}

	public static void glBlendFunc(int sfactor, int dfactor)
	{
		blendSrc = sfactor;
		blendDst = dfactor;
	}

	/**
	 * Answers GL13.GL_ACTIVE_TEXTURE, GL20.GL_CURRENT_PROGRAM, GL_BLEND_SRC (3041) and GL_BLEND_DST
	 * (3040); else 0.
	 */
	public static int glGetInteger(int pname)
	{
		switch (pname)
		{
			case GL13.GL_ACTIVE_TEXTURE:
				return GL13.activeTexture;
			case GL20.GL_CURRENT_PROGRAM:
				return GL20.currentProgram;
			case 3041:
				return blendSrc;
			case 3040:
				return blendDst;
			default:
				return 0;
		}
	}

	public static void glDeleteTextures(int texture)
	{
	}

	/**
	 * Nothing is bound, so reading the texture binding back gives 0, unlike GL.
	 */
	public static void glBindTexture(int target, int texture)
	{
	}

	public static void glTexImage2D(int target, int level, int internalformat, int width, int height, int border, int format, int type, ByteBuffer pixels)
	{
	}

	public static void glTexParameterf(int target, int pname, float param)
	{
	}

	public static void glBegin(int mode)
	{
	}

	public static void glEnd()
	{
	}

	public static void glVertex3d(double x, double y, double z)
	{
	}

	public static void glVertex3i(int x, int y, int z)
	{
	}

	public static void glTexCoord2f(float s, float t)
	{
	}

	public static void glNormal3f(float nx, float ny, float nz)
	{
	}

	public static void glColor4f(float red, float green, float blue, float alpha)
	{
	}

	public static void glColor4d(double red, double green, double blue, double alpha)
	{
	}

	public static void glDepthMask(boolean flag)
	{
	}

	public static void glMatrixMode(int mode)
	{
	}

	public static void glPushMatrix()
	{
	}

	public static void glPopMatrix()
	{
	}

	public static void glLoadIdentity()
	{
	}

	public static void glOrtho(double left, double right, double bottom, double top, double zNear, double zFar)
	{
	}

	public static void glRotatef(float angle, float x, float y, float z)
	{
	}

	public static void glRotated(double angle, double x, double y, double z)
	{
	}

	public static void glScalef(float x, float y, float z)
	{
	}

	public static void glScaled(double x, double y, double z)
	{
	}

	public static void glTranslatef(float x, float y, float z)
	{
	}

	public static void glTranslated(double x, double y, double z)
	{
	}
}
