// Stand-in for the game's EntityFireball (Minecraft), not the game's code.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * A fireball: it speeds up by its acceleration each tick and calls func_70227_a with the first
 * block or entity (not its shooter) in its way.
 */
public abstract class EntityFireball extends Entity
{
	/** shootingEntity */
	public EntityLivingBase field_70235_a;
	/** accelerationX, Y, Z */
	public double field_70232_b;
	public double field_70233_c;
	public double field_70234_d;

	public EntityFireball(World world)
	{
		super(world);
		func_70105_a(1.0F, 1.0F);
	}

	@Override
	protected void func_70088_a()
	{
	}

	/** onImpact */
	protected abstract void func_70227_a(MovingObjectPosition hit);

	/**
	 * The game's fireball also sets itself dead on the server when its shooter is dead or its
	 * block is not loaded, and sets itself on fire each tick; this stub does neither.
	 */
	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		Vec3 from = Vec3.func_72443_a(field_70165_t, field_70163_u, field_70161_v);
		Vec3 to = Vec3.func_72443_a(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
		MovingObjectPosition hit = field_70170_p.func_72933_a(from, to);
		if (hit != null) to = hit.field_72307_f;
		Entity nearest = EntityThrowable.firstEntityHit(this, from, to, field_70235_a, field_70173_aa < 25);
		if (nearest != null) hit = new MovingObjectPosition(nearest);
		if (hit != null) func_70227_a(hit);
		field_70165_t += field_70159_w;
		field_70163_u += field_70181_x;
		field_70161_v += field_70179_y;
		float drag = func_70090_H() ? 0.8F : 0.95F;
		field_70159_w = (field_70159_w + field_70232_b) * drag;
		field_70181_x = (field_70181_x + field_70233_c) * drag;
		field_70179_y = (field_70179_y + field_70234_d) * drag;
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}

	@Override
	public boolean func_70067_L()
	{
		return true;
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
		tag.func_74782_a("direction", doubles(field_70159_w, field_70181_x, field_70179_y));
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
		// The game sets a fireball dead when it was saved without a direction list; this stub
		// reads the motion regardless.
		NBTTagList direction = tag.func_150295_c("direction", 6);
		field_70159_w = direction.func_150309_d(0);
		field_70181_x = direction.func_150309_d(1);
		field_70179_y = direction.func_150309_d(2);
	}

	private static NBTTagList doubles(double... values)
	{
		NBTTagList list = new NBTTagList();
		for (double v : values) list.func_74742_a(new NBTTagDouble(v));
		return list;
	}
}
