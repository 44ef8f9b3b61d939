// Stand-in for the game's Framebuffer (Minecraft's renderer), not the game's code. It keeps the
// sizes and texture ids; nothing is drawn.
package net.minecraft.client.shader;

public class Framebuffer
{
	public int field_147622_a;
	public int field_147620_b;
	public int field_147621_c;
	public int field_147618_d;
	public int field_147617_g = -1;
	public int field_147616_f = -1;

	public Framebuffer(int width, int height, boolean depth)
	{
		field_147621_c = field_147622_a = width;
		field_147618_d = field_147620_b = height;
	}
}
