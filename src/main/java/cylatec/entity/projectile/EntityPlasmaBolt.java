/*
 * The plasma beam's shot leaves a flame particle behind it each tick and may set what it hits on
 * fire. Damage is plasmaBeamDamage times the mob factors; a mob on both the fire and ice lists
 * gets 0.5 × 1.5 = 0.75. Damage type 0x81 holds the plasma and beam shot bits.
 */
package cylatec.entity.projectile;

import cylatec.CommonProxy;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * The plasma beam's shot: half damage to fire mobs, 1.5 times to ice mobs, and 40% of the hits
 * that take effect set the target burning for 2 seconds.
 */
public class EntityPlasmaBolt extends EntityMetroidBolt
{
	private static final int damageType = 0x81;

	public EntityPlasmaBolt(World world)
	{
		super(world);
	}

	public EntityPlasmaBolt(World world, EntityLivingBase shooter)
	{
		super(world, shooter);
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		// Spawned after the move, a quarter of this tick's velocity behind the bolt, drifting with
		// that same velocity.
		this.field_70170_p.func_72869_a("flame", this.field_70165_t - this.field_70159_w * .25, this.field_70163_u - this.field_70181_x * .25, this.field_70161_v - this.field_70179_y * .25, this.field_70159_w, this.field_70181_x, this.field_70179_y);
	}

	@Override
	public boolean impactEntity(Entity entity, boolean doAttack)
	{
		// The roll happens only when the attack took effect; returning true ends the bolt whether
		// or not it ignites.
		if(doAttack && this.field_70146_Z.nextDouble() < .4D)
			entity.func_70015_d(2);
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
		return CommonProxy.plasmaBeamDamage * mobFactor(entityHit, 1, 0.5F, 1.5F);
	}

	@Override
	public String hitSound()
	{
		return "mc3:plasma-impact";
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
