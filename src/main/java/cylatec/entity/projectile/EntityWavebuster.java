package cylatec.entity.projectile;

import cylatec.CommonProxy;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * The wave beam's charge combo, fired every tick while it is held: a short-lived shot that turns
 * straight to the nearest entity within 10 blocks and 60 degrees of its flight.
 */
public class EntityWavebuster extends EntitySeeker
{
	/**
	 * Wave, charged, combo and beam shot: 256 + 8 + 4 + 1 = 0x10D.
	 */
	private static final int damageType = 0x10D;

	public EntityWavebuster(World world)
	{
		super(world);
	}

	public EntityWavebuster(World world, EntityLivingBase shooter)
	{
		super(world, shooter);
	}

	@Override
	public void func_70071_h_()
	{
		// Searches before steering, so a target found this tick is turned to at once. Once set,
		// the target is kept until it dies, even out of range.
		autoSeek(10, 0.5);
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
		return CommonProxy.waveBeamComboDamage;
	}

	@Override
	public String hitSound()
	{
		return "mc3:wave-comboimpact";
	}

	/**
	 * 10 ticks at 1 block a tick: it reaches 10 blocks.
	 */
	@Override
	public int lifetime()
	{
		return 10;
	}

	@Override
	public float beamSpeed()
	{
		return 1;
	}
}
