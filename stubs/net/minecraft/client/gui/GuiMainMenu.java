// Stand-in for the game's GuiMainMenu (Minecraft's title screen), not the game's code.
package net.minecraft.client.gui;

public class GuiMainMenu extends GuiScreen
{
}
