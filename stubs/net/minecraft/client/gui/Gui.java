// Stand-in for the game's Gui (Minecraft's client screens), not the game's code; it draws nothing.
package net.minecraft.client.gui;

public class Gui
{
	/** zLevel */
	protected float field_73735_i;

	/** drawCenteredString */
	public void func_73732_a(FontRenderer font, String text, int x, int y, int color)
	{
		font.func_78261_a(text, x - font.func_78256_a(text) / 2, y, color);
	}

	/** drawTexturedModalRect */
	public void func_73729_b(int x, int y, int u, int v, int width, int height)
	{
	}
}
