package cylatec.compat.prcompat;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

/**
 * PRCompat (Project Red's TConstruct compat) makes the liquid redstone itself; TConstructCompat
 * then uses that one.
 */
public class PRCompatCompat
{
	/** The liquid redstone PRCompat has registered under the name the mod would use. */
	public static Fluid getLiquidRedstone()
	{
		// Null while no fluid of that name is registered.
		return FluidRegistry.getFluid("liquidredstone");
	}
}
