// Stand-in for the game's IMob (Minecraft), not the game's code.
package net.minecraft.entity.monster;

/** Marks hostile mobs. */
public interface IMob
{
}
