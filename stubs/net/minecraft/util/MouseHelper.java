// Stand-in for the game's MouseHelper (Minecraft's client input), not the game's code.
package net.minecraft.util;

import org.lwjgl.input.Mouse;

public class MouseHelper
{
	/** deltaX, deltaY: the mouse movement the view turns by this frame */
	public int field_74377_a;
	public int field_74375_b;

	/** mouseXYChange: reads the movement since the last read */
	public void func_74374_c()
	{
		field_74377_a = Mouse.getDX();
		field_74375_b = Mouse.getDY();
	}
}
