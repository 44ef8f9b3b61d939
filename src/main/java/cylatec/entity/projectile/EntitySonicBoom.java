/*
 * The sonic boom deals annihilatorBeamComboDamage, times 1.5 against dark mobs. The base tick
 * rescales its velocity to 3 blocks per tick, so with a 20-tick lifetime it covers about 60 blocks
 * before removal.
 */
package cylatec.entity.projectile;

import cylatec.CommonProxy;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * The annihilator's charge combo: a fast blast, 1.5 times as strong against dark mobs.
 */
public class EntitySonicBoom extends EntityMetroidBolt
{
	/**
	 * 0xC0D is 2048 + 1024 + 8 + 4 + 1: light, dark, charged, combo and beam shot.
	 */
	private static final int damageType = 0xC0D;

	public EntitySonicBoom(World world)
	{
		super(world);
	}

	public EntitySonicBoom(World world, EntityLivingBase shooter)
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
		return CommonProxy.annihilatorBeamComboDamage * mobFactor(entityHit, 1.5F, 1, 1);
	}

	@Override
	public String hitSound()
	{
		return "mc3:annihilator-comboimpact";
	}

	@Override
	public int lifetime()
	{
		return 20;
	}

	@Override
	public float beamSpeed()
	{
		return 3;
	}
}
