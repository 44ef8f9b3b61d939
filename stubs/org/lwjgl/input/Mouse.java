// Stand-in for LWJGL's Mouse (the input device), not LWJGL's code. The movement since the last
// read is set by a test or the harness with move(dx, dy); getDX/getDY return it and reset it,
// like the device's deltas.
package org.lwjgl.input;

public final class Mouse
{
	private static int dx;
	private static int dy;

	private Mouse()
	{
	}

	/** Adds movement as if the mouse had moved (y grows upward). */
	public static void move(int x, int y)
	{
		dx += x;
		dy += y;
	}

	public static int getDX()
	{
		int d = dx;
		dx = 0;
		return d;
	}

	public static int getDY()
	{
		int d = dy;
		dy = 0;
		return d;
	}
}
