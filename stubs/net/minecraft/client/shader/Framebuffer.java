// Stand-in for the game's Framebuffer (Minecraft's renderer), not the game's code; nothing is drawn.
package net.minecraft.client.shader;

public class Framebuffer
{
	public Framebuffer(int width, int height, boolean depth)
	{
	}
}
