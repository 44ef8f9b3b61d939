// Stand-in for the game's Slot (Minecraft's container slots), not the game's code.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

/** One place of a container: a slot of an inventory, at a place on the screen. */
public class Slot
{
	/** inventory */
	public final IInventory field_75224_c;
	/** slotIndex: the slot in the inventory */
	private final int field_75225_a;
	/** slotNumber: the place in the container */
	public int field_75222_d;
	/** xDisplayPosition, yDisplayPosition */
	public int field_75223_e;
	public int field_75221_f;

	public Slot(IInventory inventory, int index, int x, int y)
	{
		field_75224_c = inventory;
		field_75225_a = index;
		field_75223_e = x;
		field_75221_f = y;
	}

	/** isItemValid: any item */
	public boolean func_75214_a(ItemStack stack)
	{
		return true;
	}

	/** getStack */
	public ItemStack func_75211_c()
	{
		return field_75224_c.func_70301_a(field_75225_a);
	}

	/** putStack */
	public void func_75215_d(ItemStack stack)
	{
		field_75224_c.func_70299_a(field_75225_a, stack);
		func_75218_e();
	}

	/** onSlotChanged */
	public void func_75218_e()
	{
		field_75224_c.func_70296_d();
	}
}
