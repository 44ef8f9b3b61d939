/*
 * The wave beam's uncharged shot deals waveBeamDamage to any target with no mob factors, lives 200
 * ticks and moves 1 block per tick.
 */
package cylatec.entity.projectile;

import cylatec.CommonProxy;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * The wave beam's shot.
 */
public class EntityWaveBolt extends EntityMetroidBolt
{
	/**
	 * 0x101 is the wave bit plus the beam shot bit.
	 */
	private static final int damageType = 0x101;

	public EntityWaveBolt(World world)
	{
		super(world);
	}

	public EntityWaveBolt(World world, EntityLivingBase shooter)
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
		return CommonProxy.waveBeamDamage;
	}

	@Override
	public String hitSound()
	{
		return "mc3:wave-impact";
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
