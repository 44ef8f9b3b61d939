package cylatec.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Base of the refill pickups a player collects by touching them (func_70100_b_). A refill falls,
 * slides to rest, and is gone after 6000 ticks, like an experience orb.
 */
public abstract class EntityRefill extends Entity
{
	public EntityRefill(World world)
	{
		super(world);
	}

	/** The picture the refill is drawn with. */
	public abstract ResourceLocation getTexture();

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		// Gravity of 0.03 per tick, added before the move.
		this.field_70181_x -= 0.03;
		this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		// Horizontal speed keeps 0.588 of itself per tick on the ground and 0.98 in the air.
		float friction = this.field_70122_E ? 0.588F : 0.98F;
		this.field_70159_w *= friction;
		this.field_70181_x *= 0.98;
		this.field_70179_y *= friction;
		if(this.field_70122_E)
			this.field_70181_x *= -0.9;
		// 6000 ticks is five minutes at 20 ticks a second.
		if(this.field_70173_aa >= 6000)
			this.func_70106_y();
	}
}
