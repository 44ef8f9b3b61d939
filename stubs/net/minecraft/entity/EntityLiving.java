// Stand-in for the game's EntityLiving (Minecraft), not the game's code.
package net.minecraft.entity;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;

/** A mob: five equipment slots (held item, then armour from the feet up) and its drops. */
public abstract class EntityLiving extends EntityLivingBase
{
	private final ItemStack[] equipment = new ItemStack[5];

	public EntityLiving(World world)
	{
		super(world);
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b).func_111128_a(16.0D);
	}

	/** onSpawnWithEgg: first set-up of a newly spawned mob */
	public IEntityLivingData func_110161_a(IEntityLivingData data)
	{
		return data;
	}

	/** getDropItem */
	protected Item func_146068_u()
	{
		return null;
	}

	/** dropFewItems: 0 to 2 (plus looting) of the drop item */
	@Override
	protected void func_70628_a(boolean recentlyHit, int looting)
	{
		Item item = func_146068_u();
		if (item == null) return;
		// One roll here; the game rolls 0 to 2 and adds 0 to looting, so the counts spread
		// differently.
		int count = field_70146_Z.nextInt(3 + looting);
		for (int i = 0; i < count; i++) func_145779_a(item, 1);
	}

	@Override
	public ItemStack func_70694_bm()
	{
		return equipment[0];
	}

	@Override
	public ItemStack func_71124_b(int slot)
	{
		return equipment[slot];
	}

	public void func_70062_b(int slot, ItemStack stack)
	{
		equipment[slot] = stack;
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
		super.func_70014_b(tag);
		NBTTagList list = new NBTTagList();
		for (ItemStack stack : equipment)
		{
			NBTTagCompound item = new NBTTagCompound();
			if (stack != null) stack.func_77955_b(item);
			list.func_74742_a(item);
		}
		tag.func_74782_a("Equipment", list);
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
		super.func_70037_a(tag);
		if (!tag.func_150297_b("Equipment", 9)) return;
		NBTTagList list = tag.func_150295_c("Equipment", 10);
		for (int i = 0; i < equipment.length; i++) equipment[i] = ItemStack.func_77949_a(list.func_150305_b(i));
	}
}
