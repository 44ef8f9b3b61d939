// Stand-in for the game's EnumCreatureType (Minecraft), not the game's code.
package net.minecraft.entity;

public enum EnumCreatureType
{
	/**
	 * Bare names here; the game's constants also carry spawn caps and classes.
	 */
	monster, creature, ambient, waterCreature;
}
