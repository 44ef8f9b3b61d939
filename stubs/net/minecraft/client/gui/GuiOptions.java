// Stand-in for the game's GuiOptions (Minecraft's options screen), not the game's code.
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

public class GuiOptions extends GuiScreen
{
	/**
	 * Both arguments are dropped here, while the game keeps them.
	 */
	public GuiOptions(GuiScreen parent, GameSettings settings)
	{
	}
}
