// Stand-in for the game's GuiOptions (Minecraft's options screen), not the game's code.
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

public class GuiOptions extends GuiScreen
{
	/** parentScreen */
	private final GuiScreen field_146441_g;
	/** game_settings_1 */
	private final GameSettings field_146443_h;

	public GuiOptions(GuiScreen parent, GameSettings settings)
	{
		this.field_146441_g = parent;
		this.field_146443_h = settings;
	}
}
