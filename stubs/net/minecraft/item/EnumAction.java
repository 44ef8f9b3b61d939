// Stand-in for the game's EnumAction (Minecraft), not the game's code.
package net.minecraft.item;

public enum EnumAction
{
	none, eat, drink, block, bow;
}
