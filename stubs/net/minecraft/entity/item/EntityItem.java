// Stand-in for the game's EntityItem (Minecraft), not the game's code.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * An item lying in the world: it falls, ages out after its lifespan, and a player touching it
 * picks it up once the pickup delay is over.
 */
public class EntityItem extends Entity
{
	/** age */
	public int field_70292_b;
	/** delayBeforeCanPickup */
	public int field_145804_b;
	/** Forge: ticks until it vanishes */
	public int lifespan = 6000;
	private ItemStack stack;
	private String owner;

	public EntityItem(World world)
	{
		super(world);
		func_70105_a(0.25F, 0.25F);
		field_70129_M = field_70131_O / 2.0F;
	}

	public EntityItem(World world, double x, double y, double z)
	{
		this(world);
		func_70107_b(x, y, z);
		field_70177_z = (float) (Math.random() * 360.0D);
	}

	public EntityItem(World world, double x, double y, double z, ItemStack stack)
	{
		this(world, x, y, z);
		func_92058_a(stack);
	}

	@Override
	protected void func_70088_a()
	{
	}

	/** getEntityItem */
	public ItemStack func_92059_d()
	{
		return stack;
	}

	/** setEntityItemStack */
	public void func_92058_a(ItemStack stack)
	{
		this.stack = stack;
	}

	/** func_145797_a: sets the owner's name */
	public void func_145797_a(String name)
	{
		owner = name;
	}

	/** getOwner */
	public String func_145798_i()
	{
		return owner;
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if (field_145804_b > 0) field_145804_b--;
		field_70181_x -= 0.04D;
		func_70091_d(field_70159_w, field_70181_x, field_70179_y);
		double friction = field_70122_E ? 0.588D : 0.98D;
		field_70159_w *= friction;
		field_70181_x *= 0.98D;
		field_70179_y *= friction;
		if (field_70122_E) field_70181_x *= -0.5D;
		field_70292_b++;
		// No ItemExpireEvent here; in Forge it may extend the lifespan instead.
		if (!field_70170_p.field_72995_K && field_70292_b >= lifespan) func_70106_y();
		if (stack == null || stack.field_77994_a <= 0) func_70106_y();
	}

	/** onCollideWithPlayer: picked up whole when the inventory takes it all */
	@Override
	public void func_70100_b_(EntityPlayer player)
	{
		// Owner is not checked and no pickup event fires, unlike Forge.
		if (field_70170_p.field_72995_K || field_145804_b > 0 || stack == null) return;
		int count = stack.field_77994_a;
		if (player.field_71071_by.func_70441_a(stack) || stack.field_77994_a < count)
		{
			player.func_71001_a(this, count - stack.field_77994_a);
			if (stack.field_77994_a <= 0) func_70106_y();
		}
	}

	@Override
	public boolean func_70075_an()
	{
		return false;
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
		tag.func_74777_a("Age", (short) field_70292_b);
		tag.func_74768_a("Lifespan", lifespan);
		if (owner != null) tag.func_74778_a("Owner", owner);
		if (stack != null) tag.func_74782_a("Item", stack.func_77955_b(new NBTTagCompound()));
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
		field_70292_b = tag.func_74765_d("Age");
		if (tag.func_74764_b("Lifespan")) lifespan = tag.func_74762_e("Lifespan");
		if (tag.func_74764_b("Owner")) owner = tag.func_74779_i("Owner");
		stack = ItemStack.func_77949_a(tag.func_74775_l("Item"));
		if (stack == null) func_70106_y();
	}
}
