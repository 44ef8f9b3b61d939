package net.minecraft.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

/**
 * The mod's helper in the game's gui package, where it reaches the screens' protected button list
 * and hover-text drawing.
 */
@SideOnly(Side.CLIENT)
public class MC3GUIHelper
{
	/**
	 * Adds the button to the screen unless the screen already has it, so calling this every tick
	 * adds it once.
	 */
	@SuppressWarnings("unchecked")
	public static void addButtonToGUI(GuiScreen gui, GuiButton button)
	{
		// Pass the same button object on each call, since this check is all that stops a second
		// copy. The raw button list is why the unchecked warning is suppressed.
		if(!gui.field_146292_n.contains(button))
			gui.field_146292_n.add(button);
	}
	
	/**
	 * Draws the lines as the screen's hover text at the mouse position.
	 */
	public static void drawHoverText(GuiScreen gui, List<String> lines, int x, int y)
	{
		gui.func_146283_a(lines, x, y);
	}
}
