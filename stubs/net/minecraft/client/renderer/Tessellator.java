// Stand-in for the game's Tessellator (Minecraft's renderer), not the game's code; it draws
// nothing.
package net.minecraft.client.renderer;

public class Tessellator
{
	/** instance */
	public static final Tessellator field_78398_a = new Tessellator();

	/** startDrawingQuads */
	public void func_78382_b()
	{
	}

	/** addVertexWithUV */
	public void func_78374_a(double x, double y, double z, double u, double v)
	{
	}

	/** setColorOpaque_F */
	public void func_78386_a(float red, float green, float blue)
	{
	}

	/** draw */
	public int func_78381_a()
	{
		return 0;
	}
}
