// Stand-in for the game's EnumRarity (Minecraft), not the game's code.
package net.minecraft.item;

public enum EnumRarity
{
	/**
	 * Unlike the game's enum, this has no uncommon or epic.
	 */
	common, rare
}
