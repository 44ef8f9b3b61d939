// Stand-in for the game's EntityCreature (Minecraft), not the game's code.
package net.minecraft.entity;

import net.minecraft.world.World;

/** A mob that walks about (the path finding and AI of the game are not here). */
public abstract class EntityCreature extends EntityLiving
{
	public EntityCreature(World world)
	{
		super(world);
	}
}
