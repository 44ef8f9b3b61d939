// Stand-in for the game's ItemInWorldManager (Minecraft), not the game's code.
package net.minecraft.server.management;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** A server player's block breaking and item use; here its right-click item use. */
public class ItemInWorldManager
{
	/**
	 * The world is not kept here; the game's manager stores it.
	 */
	public ItemInWorldManager(World world)
	{
	}

	/**
	 * tryUseItem (right-click in the air): the held stack is replaced by what the item's use
	 * returns, and emptied when used up. False when nothing changed.
	 */
	public boolean func_73085_a(EntityPlayer player, World world, ItemStack stack)
	{
		int size = stack.field_77994_a;
		ItemStack result = stack.func_77957_a(world, player);
		if (result == stack && result.field_77994_a == size && result.func_77988_m() <= 0) return false;
		player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = result.field_77994_a == 0 ? null : result;
		return true;
	}
}
