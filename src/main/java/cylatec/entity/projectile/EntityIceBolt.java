package cylatec.entity.projectile;

import cylatec.CommonProxy;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * The ice beam's shot: half damage to ice mobs, 1.5 times to fire mobs. Only the charged
 * shot freezes.
 */
public class EntityIceBolt extends EntityMetroidBolt
{
	/**
	 * Ice (64) plus beam shot (1).
	 */
	private static final int damageType = 0x41;

	public EntityIceBolt(World world)
	{
		super(world);
	}

	public EntityIceBolt(World world, EntityLivingBase shooter)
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
		// Factors multiply: a mob on both the fire and ice lists takes 1.5 × 0.5 = 0.75 of the
		// damage.
		return CommonProxy.iceBeamDamage * mobFactor(entityHit, 1, 1.5F, 0.5F);
	}

	@Override
	public String hitSound()
	{
		return "mc3:ice-impact";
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
