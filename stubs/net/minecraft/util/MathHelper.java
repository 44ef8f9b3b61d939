// Stand-in for the game's MathHelper (Minecraft), not the game's code.
package net.minecraft.util;

public class MathHelper
{
	/** sin */
	public static float func_76126_a(float value)
	{
		// Exact here; Minecraft's sin and cos use a table.
		return (float) Math.sin(value);
	}

	/** cos */
	public static float func_76134_b(float value)
	{
		return (float) Math.cos(value);
	}

	/** sqrt_double */
	public static float func_76133_a(double value)
	{
		return (float) Math.sqrt(value);
	}

	/** floor_double */
	public static int func_76128_c(double value)
	{
		return (int) Math.floor(value);
	}

	/** ceiling_float_int */
	public static int func_76123_f(float value)
	{
		return (int) Math.ceil(value);
	}

	/** ceiling_double_int */
	public static int func_76143_f(double value)
	{
		return (int) Math.ceil(value);
	}
}
