/*
 * A charged wave beam shot built like the charged power shot: it returns waveBeamChargedDamage for
 * every target, its own impact sound, a 200-tick lifetime and speed 1.
 */
package cylatec.entity.projectile;

import cylatec.CommonProxy;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * The charged wave beam shot; its damage is scaled by the charge (EntityChargedMetroidBolt).
 */
public class EntityChargedWaveBolt extends EntityChargedMetroidBolt
{
	/**
	 * 0x109 is 256 + 8 + 1, the wave, charged and beam shot bits, so doors and damageable blocks
	 * see all three.
	 */
	private static final int damageType = 0x109;

	public EntityChargedWaveBolt(World world)
	{
		super(world);
	}

	public EntityChargedWaveBolt(World world, EntityLivingBase shooter, float chargeAmount)
	{
		super(world, shooter, chargeAmount);
	}

	@Override
	public int damageType()
	{
		return damageType;
	}

	@Override
	public float beamDamage(Entity entityHit)
	{
		return CommonProxy.waveBeamChargedDamage;
	}

	@Override
	public String hitSound()
	{
		return "mc3:wave-chargedimpact";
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
