// Stand-in for CoFH's energy API IEnergyReceiver (another mod's API), not CoFH's code.
package cofh.api.energy;

import net.minecraftforge.common.util.ForgeDirection;

public interface IEnergyReceiver extends IEnergyConnection
{
	/** Takes up to maxReceive in from that side and returns how much it took; with simulate nothing changes. */
	int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate);

	int getEnergyStored(ForgeDirection from);

	int getMaxEnergyStored(ForgeDirection from);
}
