// Stand-in for the game's Container (Minecraft's inventory screens' slots), not the game's code.
// It numbers its slots, keeps who watches it and merges stacks into slot ranges. Slot contents
// are not sent to clients here: a container sends its own values (progress bars).
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container
{
	/** inventorySlots */
	public List field_75151_b = new ArrayList();
	/** crafters: who watches this container */
	protected List field_75149_d = new ArrayList();

	/** addSlotToContainer: numbered in the order added */
	protected Slot func_75146_a(Slot slot)
	{
		slot.field_75222_d = field_75151_b.size();
		field_75151_b.add(slot);
		return slot;
	}

	/** addCraftingToCrafters */
	public void func_75132_a(ICrafting crafting)
	{
		field_75149_d.add(crafting);
	}

	/** detectAndSendChanges: run on the server each tick of a player watching it */
	public void func_75142_b()
	{
	}

	/** updateProgressBar: a value the server's container sent (func_71112_a) */
	public void func_75137_b(int id, int value)
	{
	}

	/** canInteractWith */
	public abstract boolean func_75145_c(EntityPlayer player);

	/** transferStackInSlot: a shift-click on that slot; nothing moves unless a container says */
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		return null;
	}

	/**
	 * mergeItemStack: into the slots start to end - 1 (from the end when reverse), first onto
	 * stacks of the same item, damage and tag, then into empty slots, each up to the item's and
	 * the inventory's limit; the stack keeps what did not fit. True when any of it moved.
	 */
	protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse)
	{
		int size = stack.field_77994_a;
		for (int pass = 0; pass < 2; pass++)
		{
			for (int i = 0; i < end - start && stack.field_77994_a > 0; i++)
			{
				Slot slot = (Slot) field_75151_b.get(reverse ? end - 1 - i : start + i);
				ItemStack in = slot.func_75211_c();
				// The game ignores the inventory's limit and puts all that is left into the first
				// empty slot.
				int limit = Math.min(stack.func_77976_d(), slot.field_75224_c.func_70297_j_());
				if (pass == 0 && in != null && in.func_77973_b() == stack.func_77973_b() && in.func_77960_j() == stack.func_77960_j() && ItemStack.func_77970_a(in, stack))
				{
					int moved = Math.max(0, Math.min(stack.field_77994_a, limit - in.field_77994_a));
					in.field_77994_a += moved;
					stack.field_77994_a -= moved;
					slot.func_75218_e();
				}
				else if (pass == 1 && in == null)
				{
					slot.func_75215_d(stack.func_77979_a(Math.min(stack.field_77994_a, limit)));
				}
			}
		}
		return stack.field_77994_a != size;
	}
}
