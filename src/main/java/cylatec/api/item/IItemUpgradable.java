/*
 * Contract for items that record named upgrades on a given item stack.
 */
package cylatec.api.item;

import net.minecraft.item.ItemStack;

public interface IItemUpgradable
{
	boolean applyUpgrade(ItemStack stack, String upgrade);
	
	void removeUpgrade(ItemStack stack, String upgrade);

	boolean hasUpgrade(ItemStack stack, String upgrade);
	
}
