/*
 * The hyper beam's shot deals hyperBeamDamage to any target with no mob factors, lives 200 ticks
 * and flies 1 block per tick.
 */
package cylatec.entity.projectile;

import cylatec.CommonProxy;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * The hyper beam's shot, fired in hyper mode.
 */
public class EntityPulse extends EntityMetroidBolt
{
	/**
	 * 0x4001 is the phazon bit plus the beam shot bit, the same value the phazon beam uses, so
	 * doors and damageable blocks, which only receive this number, cannot tell the two apart.
	 */
	private static final int damageType = 0x4001;

	public EntityPulse(World world)
	{
		super(world);
	}

	public EntityPulse(World world, EntityLivingBase shooter)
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
		return CommonProxy.hyperBeamDamage;
	}

	@Override
	public String hitSound()
	{
		return "mc3:hyper-impact";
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
