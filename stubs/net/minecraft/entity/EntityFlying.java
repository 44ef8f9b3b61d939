// Stand-in for the game's EntityFlying (Minecraft), not the game's code.
package net.minecraft.entity;

import net.minecraft.world.World;

/** A mob that flies: no gravity, no fall damage. */
public abstract class EntityFlying extends EntityLiving
{
	public EntityFlying(World world)
	{
		super(world);
	}

	@Override
	protected void func_70069_a(float distance)
	{
	}

	@Override
	public void func_70612_e(float strafe, float forward)
	{
		// Strafe and forward are ignored here, unlike the game's flyer, which steers by them.
		func_70091_d(field_70159_w, field_70181_x, field_70179_y);
		field_70159_w *= 0.91D;
		field_70181_x *= 0.91D;
		field_70179_y *= 0.91D;
	}
}
