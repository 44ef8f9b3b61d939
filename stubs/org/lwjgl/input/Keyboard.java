// Stand-in for LWJGL's Keyboard (the input device), not LWJGL's code: the key codes used.
package org.lwjgl.input;

public final class Keyboard
{
	public static final int KEY_R = 19;
	public static final int KEY_F = 33;
	public static final int KEY_H = 35;
	public static final int KEY_L = 38;
	public static final int KEY_C = 46;
	public static final int KEY_V = 47;

	private Keyboard()
	{
	}
}
