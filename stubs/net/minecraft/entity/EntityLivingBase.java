// Stand-in for the game's EntityLivingBase (Minecraft), not the game's code.
package net.minecraft.entity;

public abstract class EntityLivingBase extends Entity
{
}
