/*
 * A power shot that homes on its target field: each tick it first turns its whole velocity toward
 * the target's middle, keeping its speed, and only then flies. Damage, sound, lifetime and damage
 * type 0x1 match the plain power bolt.
 */
package cylatec.entity.projectile;

import cylatec.CommonProxy;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * A power shot focused on one target: it flies straight at the target it was given every tick.
 */
public class EntityFocusBolt extends EntitySeeker
{
	private static final int damageType = 0x1;

	public EntityFocusBolt(World world)
	{
		super(world);
	}

	public EntityFocusBolt(World world, EntityLivingBase shooter, EntityLivingBase target)
	{
		super(world, shooter, target);
	}

	@Override
	public void func_70071_h_()
	{
		// Strength 1 replaces the heading outright; with no target, or once the target has died,
		// seek returns and the bolt keeps its course.
		seek(1);
		super.func_70071_h_();
	}

	@Override
	public int damageType()
	{
		return damageType;
	}

	@Override
	public float beamDamage(Entity entityHit)
	{
		return CommonProxy.powerBeamDamage;
	}

	@Override
	public String hitSound()
	{
		return "mc3:power-impact";
	}

	@Override
	public int lifetime()
	{
		return 200;
	}

	@Override
	public float beamSpeed()
	{
		return 1;
	}
}
