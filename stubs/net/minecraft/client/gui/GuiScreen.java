// Stand-in for the game's GuiScreen (Minecraft's client screens), not the game's code. It keeps
// its size and buttons and routes clicks and keys like the game; it draws nothing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui
{
	/** mc */
	protected Minecraft field_146297_k;
	/** width, height */
	public int field_146294_l;
	public int field_146295_m;
	/** buttonList */
	protected List field_146292_n = new ArrayList();
	/** fontRendererObj */
	protected FontRenderer field_146289_q;

	/** setWorldAndResolution: sizes the screen and builds it again */
	public void func_146280_a(Minecraft mc, int width, int height)
	{
		this.field_146297_k = mc;
		this.field_146289_q = mc.field_71466_p;
		this.field_146294_l = width;
		this.field_146295_m = height;
		this.field_146292_n.clear();
		func_73866_w_();
	}

	/** initGui */
	public void func_73866_w_()
	{
	}

	/** drawScreen: draws the buttons */
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		for (Object button : field_146292_n)
			((GuiButton)button).func_146112_a(field_146297_k, mouseX, mouseY);
	}

	/** drawDefaultBackground */
	public void func_146276_q_()
	{
	}

	/** drawHoveringText */
	protected void func_146283_a(List lines, int x, int y)
	{
	}

	/** keyTyped: Escape (key 1) closes the screen */
	protected void func_73869_a(char c, int key)
	{
		if (key == 1)
			field_146297_k.func_147108_a(null);
	}

	/** mouseClicked: a left click on a button performs its action */
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
	{
		if (mouseButton == 0)
		{
			for (Object o : new ArrayList(field_146292_n))
			{
				GuiButton button = (GuiButton)o;
				// Unlike the game, no click sound plays and no selected button is kept for the
				// release.
				if (button.func_146116_c(field_146297_k, mouseX, mouseY))
					func_146284_a(button);
			}
		}
	}

	/** actionPerformed */
	protected void func_146284_a(GuiButton button)
	{
	}

	/** updateScreen */
	public void func_73876_c()
	{
	}

	/** doesGuiPauseGame */
	public boolean func_73868_f()
	{
		return true;
	}
}
