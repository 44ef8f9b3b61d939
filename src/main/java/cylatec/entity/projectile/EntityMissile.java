/*
 * A missile hits for a flat 6 and then explodes where it struck, on an entity or on a non-door
 * block, always ending there. explode reads explosionStrength, which subclasses override. Damage
 * type 0x2 is the missile bit.
 */
package cylatec.entity.projectile;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * A missile: hits for 6 and explodes with strength 2 where it strikes. The explosion spares its
 * shooter and breaks blocks only when the mobGriefing rule allows.
 */
public class EntityMissile extends EntityMetroidBolt
{
	private static final int damageType = 0x2;

	public EntityMissile(World world)
	{
		super(world);
	}

	public EntityMissile(World world, EntityLivingBase shooter)
	{
		super(world, shooter);
	}

	protected float explosionStrength()
	{
		return 2;
	}

	private void explode()
	{
		// Only the server world creates the explosion, with the shooter as its source and the fire
		// flag off.
		if(!this.field_70170_p.field_72995_K)
			this.field_70170_p.func_72885_a(this.func_85052_h(), this.field_70165_t, this.field_70163_u, this.field_70161_v, explosionStrength(), false, this.field_70170_p.func_82736_K().func_82766_b("mobGriefing"));
	}

	@Override
	public boolean impactEntity(Entity entity, boolean doAttack)
	{
		explode();
		return true;
	}

	@Override
	public boolean impactBlock(Block block, int x, int y, int z, int side)
	{
		explode();
		return true;
	}

	@Override
	public int damageType()
	{
		return damageType;
	}

	@Override
	public float beamDamage(Entity entityHit)
	{
		return 6;
	}

	@Override
	public String hitSound()
	{
		return "mc3:missile-impact";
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
