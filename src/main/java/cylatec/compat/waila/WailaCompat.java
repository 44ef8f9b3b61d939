/*
 * Registers with WAILA by an inter-mod message naming a static callback. WAILA later calls
 * wailaCallback, which adds an "mc3.energy" option (default on) and a body provider for
 * IEnergyStorage blocks.
 */
package cylatec.compat.waila;

import cpw.mods.fml.common.event.FMLInterModComms;

import mcp.mobius.waila.api.IWailaRegistrar;

import cylatec.tileentity.IEnergyStorage;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class WailaCompat {
	
	public static Logger logger = LogManager.getLogger("MC3 WAILA Compat");
	
	public static void register() {
		
		logger.info("Registering WAILA callback");
		
	    // The string must match this class's package, name and method exactly. Renaming any of
	    // them breaks registration.
	    FMLInterModComms.sendMessage("Waila", "register", "cylatec.compat.waila.WailaCompat.wailaCallback");
	}
	
	public static void wailaCallback(IWailaRegistrar registrar)
	{
		
		logger.info("Registering WAILA plugin");
		
		registrar.addConfig("mc3", "mc3.energy", true);
		
		registrar.registerBodyProvider(new EnergyStorageDataProvider(), IEnergyStorage.class);					
			
	}	
		
	}
