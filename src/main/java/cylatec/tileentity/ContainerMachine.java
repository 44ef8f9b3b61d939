package cylatec.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * The container of a machine's screen (the battery's as it is): the machine's slots, each taking
 * only what the machine takes there, then the player's inventory and hotbar. A shift-click moves
 * a stack out of the machine into the player's inventory, or from there into the machine's slots
 * that take it.
 */
public class ContainerMachine extends Container
{
	protected final IInventory machine;
	
	/**
	 * slots: where the machine's slots are drawn, x and y for each in turn.
	 */
	public ContainerMachine(InventoryPlayer player, IInventory machine, int... slots)
	{
		this.machine = machine;
		// Each slot takes one x and y pair, and an odd last value is ignored. For example (80, 53)
		// gives one slot at x 80, y 53.
		for(int i = 0; i < slots.length / 2; i++)
		{
			final int index = i;
			func_75146_a(new Slot(machine, i, slots[2 * i], slots[2 * i + 1])
			{
				@Override
				public boolean func_75214_a(ItemStack stack)
				{
					// A slot accepts a stack only when the machine accepts it at that index.
					return field_75224_c.func_94041_b(index, stack);
				}
			});
		}
		// Player indices 9 to 35 are the main inventory, 0 to 8 the hotbar. For example i = 10
		// lies at x 26, y 102.
		for(int i = 0; i < 27; i++)
			func_75146_a(new Slot(player, i + 9, 8 + i % 9 * 18, 84 + i / 9 * 18));
		for(int i = 0; i < 9; i++)
			func_75146_a(new Slot(player, i, 8 + i * 18, 142));
	}
	
	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return machine.func_70300_a(player);
	}
	
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		// Slot order is the machine's slots, then 27 inventory slots, then 9 hotbar slots. This
		// works only if the machine has as many slots as pairs were given.
		Slot slot = (Slot)field_75151_b.get(index);
		ItemStack stack = slot.func_75211_c();
		if (stack == null)
			return null;
		ItemStack before = stack.func_77946_l();
		int size = machine.func_70302_i_();
		if (index < size)
			func_75135_a(stack, size, field_75151_b.size(), true);
		else
		{
			// The stack is offered to each accepting machine slot in turn, until it runs out.
			for(int i = 0; i < size; i++)
			{
				if (((Slot)field_75151_b.get(i)).func_75214_a(stack))
					func_75135_a(stack, i, i + 1, false);
			}
		}
		// Nothing moved, so null ends the game's repeated shift-click.
		if (stack.field_77994_a == before.field_77994_a)
			return null;
		// A slot emptied by the move is cleared to null rather than left holding a 0-size stack.
		slot.func_75215_d(stack.field_77994_a == 0 ? null : stack);
		return before;
	}
}
