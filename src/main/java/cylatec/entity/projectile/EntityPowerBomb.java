package cylatec.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * A power bomb: a bomb with a 3 second fuse whose blast reaches 8 blocks and hurts for 20.
 */
public class EntityPowerBomb extends EntityBomb
{
	/**
	 * Bomb (4096) plus power bomb (8192) = 0x3000.
	 */
	private static final int damageType = 0x3000;

	public EntityPowerBomb(World world)
	{
		super(world);
	}

	public EntityPowerBomb(World world, EntityLivingBase owner)
	{
		super(world, owner);
	}

	@Override
	protected int fuseTime()
	{
		// 60 ticks at 20 ticks a second: the 3 second fuse.
		return 60;
	}

	@Override
	protected double radius()
	{
		return 8;
	}

	@Override
	protected float damage()
	{
		return 20;
	}

	@Override
	public int damageType()
	{
		return damageType;
	}
}
