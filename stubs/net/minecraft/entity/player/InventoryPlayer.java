// Stand-in for the game's InventoryPlayer (Minecraft), not the game's code.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/** A player's 36 main slots (0 to 8 the hotbar) and 4 armour slots (0 boots to 3 helmet). */
public class InventoryPlayer implements IInventory
{
	/** mainInventory */
	public ItemStack[] field_70462_a = new ItemStack[36];
	/** armorInventory */
	public ItemStack[] field_70460_b = new ItemStack[4];
	/** currentItem: the selected hotbar slot */
	public int field_70461_c;
	/** player */
	public EntityPlayer field_70458_d;

	public InventoryPlayer(EntityPlayer player)
	{
		field_70458_d = player;
	}

	/** getCurrentItem */
	public ItemStack func_70448_g()
	{
		return field_70461_c < 9 && field_70461_c >= 0 ? field_70462_a[field_70461_c] : null;
	}

	/** armorItemInSlot */
	public ItemStack func_70440_f(int slot)
	{
		return field_70460_b[slot];
	}

	/** getFirstEmptyStack: -1 when full */
	public int func_70447_i()
	{
		for (int i = 0; i < field_70462_a.length; i++)
		{
			if (field_70462_a[i] == null) return i;
		}
		return -1;
	}

	/**
	 * addItemStackToInventory: fills stacks of the same item, damage and tag, then empty slots;
	 * the stack keeps what did not fit. True when all of it went in.
	 */
	public boolean func_70441_a(ItemStack stack)
	{
		// The game returns true when any part of the stack went in, not only all of it. For a
		// creative player whose stack fits nowhere, the game sets the stack size to 0 and returns
		// true. This stub only returns true when everything fitted, and it ignores creative mode.
		if (stack == null || stack.field_77994_a == 0 || stack.func_77973_b() == null) return false;
		if (stack.func_77985_e())
		{
			for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++)
			{
				ItemStack slotStack = field_70462_a[i];
				if (slotStack == null || slotStack.func_77973_b() != stack.func_77973_b() || !slotStack.func_77985_e() || slotStack.func_77960_j() != stack.func_77960_j() || !ItemStack.func_77970_a(slotStack, stack)) continue;
				int room = Math.min(slotStack.func_77976_d(), func_70297_j_()) - slotStack.field_77994_a;
				int moved = Math.min(room, stack.field_77994_a);
				if (moved <= 0) continue;
				slotStack.field_77994_a += moved;
				stack.field_77994_a -= moved;
			}
		}
		while (stack.field_77994_a > 0)
		{
			int slot = func_70447_i();
			if (slot < 0) break;
			int moved = Math.min(stack.field_77994_a, Math.min(stack.func_77976_d(), func_70297_j_()));
			field_70462_a[slot] = stack.func_77979_a(moved);
		}
		return stack.field_77994_a == 0;
	}

	/** decrementAnimations: each held stack's onUpdate, the armour's onArmorTick */
	public void func_70429_k()
	{
		for (int i = 0; i < field_70462_a.length; i++)
		{
			// The game goes through each stack's updateAnimation, which also counts down the
			// pickup animation timer before calling the item's onUpdate. This stub calls onUpdate
			// directly and keeps no such timer.
			if (field_70462_a[i] != null) field_70462_a[i].func_77973_b().func_77663_a(field_70462_a[i], field_70458_d.field_70170_p, field_70458_d, i, field_70461_c == i);
		}
		for (ItemStack armor : field_70460_b)
		{
			if (armor != null) armor.func_77973_b().onArmorTick(field_70458_d.field_70170_p, field_70458_d, armor);
		}
	}

	/** dropAllItems */
	public void func_70436_m()
	{
		for (ItemStack[] stacks : new ItemStack[][] {field_70462_a, field_70460_b})
		{
			for (int i = 0; i < stacks.length; i++)
			{
				if (stacks[i] == null) continue;
				field_70458_d.func_146097_a(stacks[i], true, false);
				stacks[i] = null;
			}
		}
	}

	/** copyInventory */
	public void func_70455_b(InventoryPlayer other)
	{
		for (int i = 0; i < field_70462_a.length; i++) field_70462_a[i] = ItemStack.func_77944_b(other.field_70462_a[i]);
		for (int i = 0; i < field_70460_b.length; i++) field_70460_b[i] = ItemStack.func_77944_b(other.field_70460_b[i]);
		field_70461_c = other.field_70461_c;
	}

	/** writeToNBT: main slots 0-35, armour 100-103 */
	public NBTTagList func_70442_a(NBTTagList list)
	{
		for (int i = 0; i < field_70462_a.length; i++) writeSlot(list, i, field_70462_a[i]);
		for (int i = 0; i < field_70460_b.length; i++) writeSlot(list, i + 100, field_70460_b[i]);
		return list;
	}

	private static void writeSlot(NBTTagList list, int slot, ItemStack stack)
	{
		if (stack == null) return;
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74774_a("Slot", (byte) slot);
		stack.func_77955_b(tag);
		list.func_74742_a(tag);
	}

	/** readFromNBT */
	public void func_70443_b(NBTTagList list)
	{
		field_70462_a = new ItemStack[36];
		field_70460_b = new ItemStack[4];
		for (int i = 0; i < list.func_74745_c(); i++)
		{
			NBTTagCompound tag = list.func_150305_b(i);
			int slot = tag.func_74771_c("Slot") & 255;
			ItemStack stack = ItemStack.func_77949_a(tag);
			if (stack == null) continue;
			if (slot < field_70462_a.length) field_70462_a[slot] = stack;
			else if (slot >= 100 && slot < 104) field_70460_b[slot - 100] = stack;
		}
	}

	@Override
	public int func_70302_i_()
	{
		return field_70462_a.length + 4;
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return slot >= field_70462_a.length ? field_70460_b[slot - field_70462_a.length] : field_70462_a[slot];
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		ItemStack stack = func_70301_a(slot);
		if (stack == null) return null;
		if (stack.field_77994_a <= amount)
		{
			func_70299_a(slot, null);
			return stack;
		}
		return stack.func_77979_a(amount);
	}

	@Override
	public ItemStack func_70304_b(int slot)
	{
		ItemStack stack = func_70301_a(slot);
		func_70299_a(slot, null);
		return stack;
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		if (slot >= field_70462_a.length) field_70460_b[slot - field_70462_a.length] = stack;
		else field_70462_a[slot] = stack;
	}

	@Override
	public String func_145825_b()
	{
		return "container.inventory";
	}

	@Override
	public boolean func_145818_k_()
	{
		return false;
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	/**
	 * The body is empty here, whereas the game's version sets the inventory's changed flag.
	 */
	@Override
	public void func_70296_d()
	{
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return !field_70458_d.field_70128_L && player.func_70068_e(field_70458_d) <= 64.0D;
	}

	@Override
	public void func_70295_k_()
	{
	}

	@Override
	public void func_70305_f()
	{
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return true;
	}
}
