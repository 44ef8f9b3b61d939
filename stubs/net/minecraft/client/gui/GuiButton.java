// Stand-in for the game's GuiButton (Minecraft's client screens), not the game's code. It keeps
// the button's place, text and state and answers hit tests; it draws nothing.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class GuiButton extends Gui
{
	/** buttonTextures */
	protected static final ResourceLocation field_146122_a = new ResourceLocation("textures/gui/widgets.png");
	/** width, height */
	protected int field_146120_f;
	protected int field_146121_g;
	/** xPosition, yPosition */
	public int field_146128_h;
	public int field_146129_i;
	/** displayString */
	public String field_146126_j;
	/** id */
	public int field_146127_k;
	/** enabled */
	public boolean field_146124_l = true;
	/** visible */
	public boolean field_146125_m = true;
	/** hovered */
	protected boolean field_146123_n;
	/** Forge's text colour override; 0 keeps the default */
	public int packedFGColour;

	public GuiButton(int id, int x, int y, String text)
	{
		this(id, x, y, 200, 20, text);
	}

	public GuiButton(int id, int x, int y, int width, int height, String text)
	{
		this.field_146127_k = id;
		this.field_146128_h = x;
		this.field_146129_i = y;
		this.field_146120_f = width;
		this.field_146121_g = height;
		this.field_146126_j = text;
	}

	/** getHoverState: 0 disabled, 1 normal, 2 under the mouse */
	public int func_146114_a(boolean hovered)
	{
		if (!field_146124_l)
			return 0;
		return hovered ? 2 : 1;
	}

	/** drawButton: only works out whether the mouse is over it, and lets a held button drag */
	public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
	{
		if (field_146125_m)
		{
			field_146123_n = mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
			func_146119_b(mc, mouseX, mouseY);
		}
	}

	/** mouseDragged */
	protected void func_146119_b(Minecraft mc, int mouseX, int mouseY)
	{
	}

	/** mouseReleased */
	public void func_146118_a(int mouseX, int mouseY)
	{
	}

	/** mousePressed: true when enabled, visible and under the mouse */
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY)
	{
		return field_146124_l && field_146125_m && mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
	}
}
