// Stand-in for Forge's FluidRegistry (the mod loader), not Forge's code. Fluids by name; a name
// registers once.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FluidRegistry
{
	private static final Map<String, Fluid> fluids = new HashMap<String, Fluid>();

	/** False when a fluid of that name is registered already. */
	public static boolean registerFluid(Fluid fluid)
	{
		if (fluids.containsKey(fluid.getName())) return false;
		fluids.put(fluid.getName(), fluid);
		return true;
	}

	public static Fluid getFluid(String fluidName)
	{
		return fluids.get(fluidName.toLowerCase(Locale.ENGLISH));
	}
}
