package cylatec.entity.projectile;

import cylatec.CommonProxy;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * One shot of the phazon stream the beam fires while it is in phazon mode. It passes
 * through entities, hitting each it touches.
 */
public class EntityPhazonBeam extends EntityMetroidBolt
{
	/**
	 * Phazon (16384) plus beam shot (1); EntityPulse uses the same bits.
	 */
	private static final int damageType = 0x4001;

	public EntityPhazonBeam(World world)
	{
		super(world);
	}

	public EntityPhazonBeam(World world, EntityLivingBase shooter)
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
		return CommonProxy.phazonBeamDamage;
	}

	@Override
	public String hitSound()
	{
		return "mc3:phazon-impact";
	}

	@Override
	public int lifetime()
	{
		// 20 ticks at 1 block a tick: about 20 blocks.
		return 20;
	}

	@Override
	public float beamSpeed()
	{
		return 1;
	}

	@Override
	public boolean impactEntity(Entity entity, boolean doAttack)
	{
		// False keeps the bolt alive after an entity hit; a block still ends it.
		return false;
	}
}
