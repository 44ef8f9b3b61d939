// Stand-in for the game's InventoryLargeChest (Minecraft), not the game's code.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** Two chests as one inventory: the upper one's slots first. */
public class InventoryLargeChest implements IInventory
{
	private final String name;
	private final IInventory upper;
	private final IInventory lower;

	/**
	 * The game's class puts either chest in place of a null one; this stub keeps a null as given,
	 * so using that half throws.
	 */
	public InventoryLargeChest(String name, IInventory upper, IInventory lower)
	{
		this.name = name;
		this.upper = upper;
		this.lower = lower;
	}

	@Override
	public int func_70302_i_()
	{
		return upper.func_70302_i_() + lower.func_70302_i_();
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		int n = upper.func_70302_i_();
		return slot >= n ? lower.func_70301_a(slot - n) : upper.func_70301_a(slot);
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		int n = upper.func_70302_i_();
		return slot >= n ? lower.func_70298_a(slot - n, amount) : upper.func_70298_a(slot, amount);
	}

	@Override
	public ItemStack func_70304_b(int slot)
	{
		int n = upper.func_70302_i_();
		return slot >= n ? lower.func_70304_b(slot - n) : upper.func_70304_b(slot);
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		int n = upper.func_70302_i_();
		if (slot >= n) lower.func_70299_a(slot - n, stack);
		else upper.func_70299_a(slot, stack);
	}

	@Override
	public String func_145825_b()
	{
		return upper.func_145818_k_() ? upper.func_145825_b() : lower.func_145818_k_() ? lower.func_145825_b() : name;
	}

	@Override
	public boolean func_145818_k_()
	{
		return upper.func_145818_k_() || lower.func_145818_k_();
	}

	@Override
	public int func_70297_j_()
	{
		return upper.func_70297_j_();
	}

	@Override
	public void func_70296_d()
	{
		upper.func_70296_d();
		lower.func_70296_d();
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return upper.func_70300_a(player) && lower.func_70300_a(player);
	}

	@Override
	public void func_70295_k_()
	{
		upper.func_70295_k_();
		lower.func_70295_k_();
	}

	@Override
	public void func_70305_f()
	{
		upper.func_70305_f();
		lower.func_70305_f();
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return true;
	}
}
