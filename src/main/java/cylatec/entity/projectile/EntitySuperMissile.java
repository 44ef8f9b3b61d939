/*
 * A missile subclass that changes only the damage type, the flat hit damage, the sound and
 * explosionStrength, which EntityMissile.explode reads; lifetime 200 and speed 1 are inherited.
 */
package cylatec.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * The power beam's charge combo: a missile that hits for 15 and explodes with strength 4.
 */
public class EntitySuperMissile extends EntityMissile
{
	/**
	 * 0x202 carries both the super missile bit and the plain missile bit.
	 */
	private static final int damageType = 0x202;

	public EntitySuperMissile(World world)
	{
		super(world);
	}

	public EntitySuperMissile(World world, EntityLivingBase shooter)
	{
		super(world, shooter);
	}

	@Override
	protected float explosionStrength()
	{
		return 4;
	}

	@Override
	public int damageType()
	{
		return damageType;
	}

	@Override
	public float beamDamage(Entity entityHit)
	{
		return 15;
	}

	@Override
	public String hitSound()
	{
		return "mc3:supermissile-impact";
	}
}
