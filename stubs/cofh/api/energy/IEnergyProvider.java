// Stand-in for CoFH's energy API IEnergyProvider (another mod's API), not CoFH's code.
package cofh.api.energy;

import net.minecraftforge.common.util.ForgeDirection;

public interface IEnergyProvider extends IEnergyConnection
{
	/** Gives up to maxExtract out on that side and returns how much it gave; with simulate nothing changes. */
	int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate);

	int getEnergyStored(ForgeDirection from);

	int getMaxEnergyStored(ForgeDirection from);
}
