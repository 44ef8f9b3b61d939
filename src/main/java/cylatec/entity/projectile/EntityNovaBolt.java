/*
 * The nova beam's shot inherits the plasma bolt's flame trail, 40% ignite chance, lifetime and
 * speed, and changes only the damage type, base damage and sound. Damage type 0xB1 is 128 + 32 +
 * 16 + 1: plasma, nova, MP3 and beam shot.
 */
package cylatec.entity.projectile;

import cylatec.CommonProxy;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * The nova beam's shot: a plasma bolt with its own damage.
 */
public class EntityNovaBolt extends EntityPlasmaBolt
{
	private static final int damageType = 0xB1;

	public EntityNovaBolt(World world)
	{
		super(world);
	}

	public EntityNovaBolt(World world, EntityLivingBase shooter)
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
		return CommonProxy.novaBeamDamage * mobFactor(entityHit, 1, 0.5F, 1.5F);
	}

	@Override
	public String hitSound()
	{
		return "mc3:power-impact";
	}
}
