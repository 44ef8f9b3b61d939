package cylatec.items;

import cylatec.blocks.Door;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

/**
 * The door as an item; its damage is the door type the placed door gets as metadata.
 */
public class DoorItem extends ItemBlock
{
	public DoorItem(Block block)
	{
		super(block);
		// Marks the item as having subtypes, so stacks of different damage stay apart.
		this.func_77627_a(true);
	}
	
	@Override
	public int func_77647_b(int damage)
	{
		// Only the low three bits reach the placed door's metadata: damage 9 places type 1.
		return damage & 7;
	}
	
	@Override
	public String func_77667_c(ItemStack stack)
	{
		return func_77658_a() + "." + Door.TYPES[stack.func_77960_j() & 7];
	}
}
