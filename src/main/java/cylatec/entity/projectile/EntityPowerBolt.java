/*
 * The power beam's plain shot returns fixed values: powerBeamDamage for any target, its impact
 * sound, a 200-tick lifetime and 1 block per tick.
 */
package cylatec.entity.projectile;

import cylatec.CommonProxy;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * The power beam's shot: plain damage, no mob factors.
 */
public class EntityPowerBolt extends EntityMetroidBolt
{
	/**
	 * Only bit 1, the beam shot; the focus bolt uses the same value.
	 */
	private static final int damageType = 0x1;

	public EntityPowerBolt(World world)
	{
		super(world);
	}

	public EntityPowerBolt(World world, EntityLivingBase shooter)
	{
		super(world, shooter);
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
