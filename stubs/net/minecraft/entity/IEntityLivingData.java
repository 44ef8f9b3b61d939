// Stand-in for the game's IEntityLivingData (Minecraft), not the game's code.
package net.minecraft.entity;

/** Data shared by the mobs of one spawn group. */
public interface IEntityLivingData
{
}
