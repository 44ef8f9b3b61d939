// Stand-in for CoFH's energy API IEnergyConnection (another mod's API), not CoFH's code.
package cofh.api.energy;

import net.minecraftforge.common.util.ForgeDirection;

public interface IEnergyConnection
{
	/** Whether energy may pass on that side. */
	boolean canConnectEnergy(ForgeDirection from);
}
