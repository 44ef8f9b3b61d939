package cylatec.entity.projectile;

import java.util.List;

import cylatec.MC3DataPlayer;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * A bolt that homes in on a target: the shooter's lock-on, or one it finds ahead with autoSeek.
 */
public abstract class EntitySeeker extends EntityMetroidBolt
{
	/** The entity homed in on, or null. */
	public EntityLivingBase target;

	public EntitySeeker(World world)
	{
		super(world);
	}

	public EntitySeeker(World world, EntityLivingBase shooter)
	{
		super(world, shooter);
	}

	/** Homes in on the player's lock-on target, if any. */
	public EntitySeeker(World world, EntityPlayer shooter)
	{
		// Takes the player's current lock, which may be null.
		this(world, shooter, MC3DataPlayer.get(shooter).lock);
	}

	/** @param target may be null: the bolt then homes only on what autoSeek finds */
	public EntitySeeker(World world, EntityLivingBase shooter, EntityLivingBase target)
	{
		super(world, shooter);
		this.target = target;
	}

	public EntitySeeker(World world, double x, double y, double z)
	{
		super(world, x, y, z);
	}

	/**
	 * Turns the flight towards the target's middle: 0 keeps the heading, 1 flies straight at it.
	 * A dead target is dropped.
	 */
	public void seek(double strength)
	{
		if(target == null)
			return;
		// Once the target is dropped, the bolt keeps its last heading, and autoSeek may pick
		// another target.
		if(target.field_70128_L) {
			target = null;
			return;
		}
		double dx = target.field_70165_t - this.field_70165_t;
		// Aims at the middle of the target's height, not its feet.
		double dy = target.field_70163_u + target.field_70131_O / 2 - this.field_70163_u;
		double dz = target.field_70161_v - this.field_70161_v;
		double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
		// The bolt sits on the aim point: no direction exists, and dividing by zero is avoided.
		if(distance == 0)
			return;
		double speed = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
		// Blends the velocity towards the target direction at the current speed; strength 0.5 goes
		// halfway. A blend can shorten the velocity, and the base tick then restores beamSpeed.
		this.field_70159_w += (dx / distance * speed - this.field_70159_w) * strength;
		this.field_70181_x += (dy / distance * speed - this.field_70181_x) * strength;
		this.field_70179_y += (dz / distance * speed - this.field_70179_y) * strength;
	}

	/**
	 * Without a target, takes the nearest living entity within range blocks, other than the
	 * shooter, whose direction from the bolt lies within the cone of the flight: the cosine of the
	 * angle at least minCos.
	 */
	public void autoSeek(double range, double minCos)
	{
		if(target != null)
			return;
		double speed = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
		if(speed == 0)
			return;
		// Starting at range squared drops anything outside a sphere of that radius, though the
		// search box is a cube.
		double best = range * range;
		List<EntityLivingBase> list = this.field_70170_p.func_72872_a(EntityLivingBase.class, this.field_70121_D.func_72314_b(range, range, range));
		for(EntityLivingBase entity : list) {
			// The shooter and dead entities are never picked.
			if(entity == this.func_85052_h() || entity.field_70128_L)
				continue;
			double dx = entity.field_70165_t - this.field_70165_t;
			double dy = entity.field_70163_u + entity.field_70131_O / 2 - this.field_70163_u;
			double dz = entity.field_70161_v - this.field_70161_v;
			double distanceSq = dx * dx + dy * dy + dz * dz;
			if(distanceSq == 0 || distanceSq > best)
				continue;
			// Cosine of the angle between the flight and the direction to the entity. Example:
			// flying along x with an entity at (3, 0, 4) gives cos = 3 / 5 = 0.6.
			double cos = (dx * this.field_70159_w + dy * this.field_70181_x + dz * this.field_70179_y) / (Math.sqrt(distanceSq) * speed);
			// An equal distance is not skipped, so a tie goes to the later entity in the list.
			if(cos >= minCos) {
				best = distanceSq;
				target = entity;
			}
		}
	}
}
