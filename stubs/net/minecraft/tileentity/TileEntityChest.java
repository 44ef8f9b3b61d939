// Stand-in for the game's TileEntityChest (Minecraft), not the game's code.
package net.minecraft.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/** A chest's 27 slots. */
public class TileEntityChest extends TileEntity implements IInventory
{
	private ItemStack[] chestContents = new ItemStack[27];
	private String customName;

	@Override
	public int func_70302_i_()
	{
		return 27;
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return chestContents[slot];
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		ItemStack stack = chestContents[slot];
		if (stack == null) return null;
		if (stack.field_77994_a <= amount)
		{
			chestContents[slot] = null;
			func_70296_d();
			return stack;
		}
		ItemStack split = stack.func_77979_a(amount);
		func_70296_d();
		return split;
	}

	@Override
	public ItemStack func_70304_b(int slot)
	{
		ItemStack stack = chestContents[slot];
		chestContents[slot] = null;
		return stack;
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		chestContents[slot] = stack;
		if (stack != null && stack.field_77994_a > func_70297_j_()) stack.field_77994_a = func_70297_j_();
		func_70296_d();
	}

	@Override
	public String func_145825_b()
	{
		return func_145818_k_() ? customName : "container.chest";
	}

	@Override
	public boolean func_145818_k_()
	{
		return customName != null && customName.length() > 0;
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e) == this && player.func_70092_e(field_145851_c + 0.5D, field_145848_d + 0.5D, field_145849_e + 0.5D) <= 64.0D;
	}

	/**
	 * Empty in this stub, unlike Minecraft, where opening counts one more player using the chest
	 * and sends the block event that opens its lid.
	 */
	@Override
	public void func_70295_k_()
	{
	}

	/**
	 * Empty in this stub, unlike Minecraft, where closing counts one player fewer and sends the
	 * block event that closes the lid.
	 */
	@Override
	public void func_70305_f()
	{
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return true;
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		chestContents = new ItemStack[27];
		if (tag.func_150297_b("CustomName", 8)) customName = tag.func_74779_i("CustomName");
		NBTTagList items = tag.func_150295_c("Items", 10);
		for (int i = 0; i < items.func_74745_c(); i++)
		{
			NBTTagCompound item = items.func_150305_b(i);
			int slot = item.func_74771_c("Slot") & 255;
			if (slot < chestContents.length) chestContents[slot] = ItemStack.func_77949_a(item);
		}
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		NBTTagList items = new NBTTagList();
		for (int i = 0; i < chestContents.length; i++)
		{
			if (chestContents[i] == null) continue;
			NBTTagCompound item = new NBTTagCompound();
			item.func_74774_a("Slot", (byte) i);
			chestContents[i].func_77955_b(item);
			items.func_74742_a(item);
		}
		tag.func_74782_a("Items", items);
		if (func_145818_k_()) tag.func_74778_a("CustomName", customName);
	}
}
