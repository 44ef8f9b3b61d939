package cylatec.compat.waila;

import java.util.List;

import cylatec.tileentity.IEnergyStorage;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;

import net.minecraft.item.ItemStack;

/**
 * WAILA's tooltip of an energy store shows its energy and maximum while the "mc3.energy" option is on.
 */
public class EnergyStorageDataProvider implements IWailaDataProvider
{
	@Override
	public List<String> getWailaBody(ItemStack itemStack, List<String> currenttip, IWailaDataAccessor accessor, IWailaConfigHandler config)
	{
		// Nothing is added while the option is off or the block holds no energy store.
		if (config.getConfig("mc3.energy") && accessor.getTileEntity() instanceof IEnergyStorage)
		{
			IEnergyStorage storage = (IEnergyStorage) accessor.getTileEntity();
			currenttip.add("Energy: " + storage.getEnergy() + " / " + storage.getMaxEnergy());
		}
		// The tooltip list is extended in place and returned.
		return currenttip;
	}
}
