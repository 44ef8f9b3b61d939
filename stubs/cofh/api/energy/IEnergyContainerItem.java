// Stand-in for CoFH's energy API IEnergyContainerItem (another mod's API), not CoFH's code: an item
// whose stacks hold energy.
package cofh.api.energy;

import net.minecraft.item.ItemStack;

public interface IEnergyContainerItem
{
	int receiveEnergy(ItemStack container, int maxReceive, boolean simulate);

	int extractEnergy(ItemStack container, int maxExtract, boolean simulate);

	int getEnergyStored(ItemStack container);

	int getMaxEnergyStored(ItemStack container);
}
