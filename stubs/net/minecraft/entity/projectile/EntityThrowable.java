// Stand-in for the game's EntityThrowable (Minecraft), not the game's code.
package net.minecraft.entity.projectile;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * A thrown thing: each tick it looks along its motion for the first block or (on the server)
 * entity it meets (not its thrower in its first 5 ticks), calls func_70184_a with that hit,
 * moves by its motion, slows down (more in water) and falls by its gravity.
 */
public abstract class EntityThrowable extends Entity
{
	private int xTile = -1;
	private int yTile = -1;
	private int zTile = -1;
	private Block inTile;
	/** inGround */
	protected boolean field_70193_a;
	/** throwableShake */
	public int field_70191_b;
	private EntityLivingBase thrower;
	private String throwerName;
	private int ticksInGround;
	private int ticksInAir;

	public EntityThrowable(World world)
	{
		super(world);
		func_70105_a(0.25F, 0.25F);
	}

	public EntityThrowable(World world, EntityLivingBase thrower)
	{
		super(world);
		this.thrower = thrower;
		func_70105_a(0.25F, 0.25F);
		func_70012_b(thrower.field_70165_t, thrower.field_70163_u + thrower.func_70047_e(), thrower.field_70161_v, thrower.field_70177_z, thrower.field_70125_A);
		field_70165_t -= MathHelper.func_76134_b(field_70177_z / 180.0F * (float) Math.PI) * 0.16F;
		field_70163_u -= 0.1D;
		field_70161_v -= MathHelper.func_76126_a(field_70177_z / 180.0F * (float) Math.PI) * 0.16F;
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
		field_70129_M = 0.0F;
		float scale = 0.4F;
		field_70159_w = -MathHelper.func_76126_a(field_70177_z / 180.0F * (float) Math.PI) * MathHelper.func_76134_b(field_70125_A / 180.0F * (float) Math.PI) * scale;
		field_70179_y = MathHelper.func_76134_b(field_70177_z / 180.0F * (float) Math.PI) * MathHelper.func_76134_b(field_70125_A / 180.0F * (float) Math.PI) * scale;
		field_70181_x = -MathHelper.func_76126_a((field_70125_A + func_70183_g()) / 180.0F * (float) Math.PI) * scale;
		func_70186_c(field_70159_w, field_70181_x, field_70179_y, func_70182_d(), 1.0F);
	}

	public EntityThrowable(World world, double x, double y, double z)
	{
		super(world);
		func_70105_a(0.25F, 0.25F);
		func_70107_b(x, y, z);
		field_70129_M = 0.0F;
	}

	@Override
	protected void func_70088_a()
	{
	}

	/** func_70182_d: the throw speed */
	protected float func_70182_d()
	{
		return 1.5F;
	}

	/** func_70183_g: the pitch offset of the throw */
	protected float func_70183_g()
	{
		return 0.0F;
	}

	/** getGravityVelocity */
	protected float func_70185_h()
	{
		return 0.03F;
	}

	/** setThrowableHeading: the direction, scattered by the inaccuracy, at the speed */
	public void func_70186_c(double x, double y, double z, float speed, float inaccuracy)
	{
		float length = MathHelper.func_76133_a(x * x + y * y + z * z);
		x /= length;
		y /= length;
		z /= length;
		x += field_70146_Z.nextGaussian() * (field_70146_Z.nextBoolean() ? -1 : 1) * 0.0075D * inaccuracy;
		y += field_70146_Z.nextGaussian() * (field_70146_Z.nextBoolean() ? -1 : 1) * 0.0075D * inaccuracy;
		z += field_70146_Z.nextGaussian() * (field_70146_Z.nextBoolean() ? -1 : 1) * 0.0075D * inaccuracy;
		x *= speed;
		y *= speed;
		z *= speed;
		field_70159_w = x;
		field_70181_x = y;
		field_70179_y = z;
		float horizontal = MathHelper.func_76133_a(x * x + z * z);
		field_70126_B = field_70177_z = (float) (Math.atan2(x, z) * 180.0D / Math.PI);
		field_70127_C = field_70125_A = (float) (Math.atan2(y, horizontal) * 180.0D / Math.PI);
		ticksInGround = 0;
	}

	/** onImpact */
	protected abstract void func_70184_a(MovingObjectPosition hit);

	@Override
	public void func_70071_h_()
	{
		field_70142_S = field_70165_t;
		field_70137_T = field_70163_u;
		field_70136_U = field_70161_v;
		super.func_70071_h_();
		if (field_70191_b > 0) field_70191_b--;
		if (field_70193_a)
		{
			if (field_70170_p.func_147439_a(xTile, yTile, zTile) == inTile)
			{
				if (++ticksInGround == 1200) func_70106_y();
				return;
			}
			field_70193_a = false;
			field_70159_w *= field_70146_Z.nextFloat() * 0.2F;
			field_70181_x *= field_70146_Z.nextFloat() * 0.2F;
			field_70179_y *= field_70146_Z.nextFloat() * 0.2F;
			ticksInGround = 0;
			ticksInAir = 0;
		}
		else
		{
			ticksInAir++;
		}
		Vec3 from = Vec3.func_72443_a(field_70165_t, field_70163_u, field_70161_v);
		Vec3 to = Vec3.func_72443_a(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
		MovingObjectPosition hit = field_70170_p.func_72933_a(from, to);
		if (hit != null) to = Vec3.func_72443_a(hit.field_72307_f.field_72450_a, hit.field_72307_f.field_72448_b, hit.field_72307_f.field_72449_c);
		if (!field_70170_p.field_72995_K)
		{
			Entity nearest = firstEntityHit(this, from, to, func_85052_h(), ticksInAir < 5);
			if (nearest != null) hit = new MovingObjectPosition(nearest);
		}
		// The game sends a throwable that hits a portal block into the portal instead of calling
		// its impact; this stub passes every block hit to func_70184_a.
		if (hit != null) func_70184_a(hit);
		field_70165_t += field_70159_w;
		field_70163_u += field_70181_x;
		field_70161_v += field_70179_y;
		float horizontal = MathHelper.func_76133_a(field_70159_w * field_70159_w + field_70179_y * field_70179_y);
		// The game eases yaw and pitch from their previous values each tick; this stub sets them
		// straight from the motion.
		field_70177_z = (float) (Math.atan2(field_70159_w, field_70179_y) * 180.0D / Math.PI);
		field_70125_A = (float) (Math.atan2(field_70181_x, horizontal) * 180.0D / Math.PI);
		// In water the game also spawns bubble particles; this stub only changes the drag.
		float drag = func_70090_H() ? 0.8F : 0.99F;
		field_70159_w *= drag;
		field_70181_x *= drag;
		field_70179_y *= drag;
		field_70181_x -= func_70185_h();
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}

	/**
	 * The nearest entity a projectile moving from, to meets (its box grown by 0.3), leaving out
	 * the shooter while skipShooter; or null.
	 */
	static Entity firstEntityHit(Entity projectile, Vec3 from, Vec3 to, Entity shooter, boolean skipShooter)
	{
		Entity nearest = null;
		double best = 0.0D;
		for (Object o : projectile.field_70170_p.func_72839_b(projectile, projectile.field_70121_D.func_72321_a(projectile.field_70159_w, projectile.field_70181_x, projectile.field_70179_y).func_72314_b(1.0D, 1.0D, 1.0D)))
		{
			Entity e = (Entity) o;
			if (!e.func_70067_L() || e == shooter && skipShooter) continue;
			MovingObjectPosition hit = e.field_70121_D.func_72314_b(0.3D, 0.3D, 0.3D).func_72327_a(from, to);
			if (hit == null) continue;
			double distance = from.func_72438_d(hit.field_72307_f);
			if (distance < best || best == 0.0D)
			{
				nearest = e;
				best = distance;
			}
		}
		return nearest;
	}

	/** getThrower: the thrower, or the player of the saved name */
	public EntityLivingBase func_85052_h()
	{
		if (thrower == null && throwerName != null && throwerName.length() > 0) thrower = field_70170_p.func_72924_a(throwerName);
		return thrower;
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
		tag.func_74777_a("xTile", (short) xTile);
		tag.func_74777_a("yTile", (short) yTile);
		tag.func_74777_a("zTile", (short) zTile);
		tag.func_74774_a("inTile", (byte) Block.func_149682_b(inTile == null ? Blocks.field_150350_a : inTile));
		tag.func_74774_a("shake", (byte) field_70191_b);
		tag.func_74774_a("inGround", (byte) (field_70193_a ? 1 : 0));
		if ((throwerName == null || throwerName.length() == 0) && thrower instanceof EntityPlayer) throwerName = thrower.func_70005_c_();
		tag.func_74778_a("ownerName", throwerName == null ? "" : throwerName);
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
		xTile = tag.func_74765_d("xTile");
		yTile = tag.func_74765_d("yTile");
		zTile = tag.func_74765_d("zTile");
		inTile = Block.func_149729_e(tag.func_74771_c("inTile") & 255);
		field_70191_b = tag.func_74771_c("shake") & 255;
		field_70193_a = tag.func_74771_c("inGround") == 1;
		throwerName = tag.func_74779_i("ownerName");
		if (throwerName.length() == 0) throwerName = null;
	}
}
