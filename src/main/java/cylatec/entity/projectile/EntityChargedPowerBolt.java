/*
 * A charged power beam shot that only supplies fixed values: damage type 0x9, the configured
 * powerBeamChargedDamage for every target with no mob factors, the charged impact sound, a
 * 200-tick lifetime and a speed of 1 block per tick.
 */
package cylatec.entity.projectile;

import cylatec.CommonProxy;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * The charged power beam shot; its damage is scaled by the charge (EntityChargedMetroidBolt).
 */
public class EntityChargedPowerBolt extends EntityChargedMetroidBolt
{
	/**
	 * 0x9 sets bits 1 and 8, a beam shot that is also charged.
	 */
	private static final int damageType = 0x9;

	public EntityChargedPowerBolt(World world)
	{
		super(world);
	}

	public EntityChargedPowerBolt(World world, EntityLivingBase shooter, float chargeAmount)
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
		return CommonProxy.powerBeamChargedDamage;
	}

	@Override
	public String hitSound()
	{
		return "mc3:power-chargedimpact";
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
