// Stand-in for TConstruct's API AlloyMix (another mod's API), not TConstruct's code: fluids the
// smeltery mixes into the result.
package tconstruct.library.crafting;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.fluids.FluidStack;

public class AlloyMix
{
	public final FluidStack result;
	public final List<FluidStack> mixers;

	public AlloyMix(FluidStack result, FluidStack... mixers)
	{
		this.result = result;
		this.mixers = Arrays.asList(mixers);
	}
}
