package cylatec.tileentity;

import cofh.api.energy.IEnergyReceiver;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Takes all energy offered from any side and throws it away, so a network can be run dry.
 */
public class TileEntityEnergyFlush extends TileEntity implements IEnergyReceiver
{
	@Override
	public boolean canUpdate()
	{
		// It never ticks; it only reacts when energy is offered.
		return false;
	}
	
	@Override
	public boolean canConnectEnergy(ForgeDirection from)
	{
		return true;
	}
	
	@Override
	public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate)
	{
		// The whole offer is taken, even when simulated, so a sender always sees everything
		// accepted.
		return maxReceive;
	}
	
	@Override
	public int getEnergyStored(ForgeDirection from)
	{
		// Nothing is kept, so the stored amount is always 0.
		return 0;
	}
	
	@Override
	public int getMaxEnergyStored(ForgeDirection from)
	{
		// This capacity is never reached, since the stored amount stays 0.
		return Integer.MAX_VALUE;
	}
}
