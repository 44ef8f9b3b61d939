/*
 * The MP3 plasma shot keeps everything from the plasma bolt but the damage type, base damage and
 * sound. 0x91 is 128 + 16 + 1: plasma, MP3 and beam shot, without the nova bit that 0xB1 adds.
 */
package cylatec.entity.projectile;

import cylatec.CommonProxy;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * The plasma beam MP3's shot: a plasma bolt with its own damage.
 */
public class EntityPlasmaMP3Bolt extends EntityPlasmaBolt
{
	private static final int damageType = 0x91;

	public EntityPlasmaMP3Bolt(World world)
	{
		super(world);
	}

	public EntityPlasmaMP3Bolt(World world, EntityLivingBase shooter)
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
		return CommonProxy.plasmaMP3BeamDamage * mobFactor(entityHit, 1, 0.5F, 1.5F);
	}

	@Override
	public String hitSound()
	{
		return "mc3:power-impact";
	}
}
