// Stand-in for TConstruct's API FluidType (another mod's API), not TConstruct's code: a smeltery
// fluid with the block it shows as, and its base melting temperature; registered by name.
package tconstruct.library.crafting;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraftforge.fluids.Fluid;

public class FluidType
{
	private static final Map<String, FluidType> fluidTypes = new HashMap<String, FluidType>();

	public final Block renderBlock;
	public final int renderMeta;
	public final int baseTemperature;
	public final Fluid fluid;

	public FluidType(Block block, int meta, int baseTemperature, Fluid fluid, boolean isToolpart)
	{
		this.renderBlock = block;
		this.renderMeta = meta;
		this.baseTemperature = baseTemperature;
		this.fluid = fluid;
	}

	public static void registerFluidType(String name, Block block, int meta, int baseTemperature, Fluid fluid, boolean isToolpart)
	{
		fluidTypes.put(name, new FluidType(block, meta, baseTemperature, fluid, isToolpart));
	}

	public static FluidType getFluidType(String name)
	{
		return fluidTypes.get(name);
	}

	/** The type registered for this fluid, or null. */
	public static FluidType getFluidType(Fluid fluid)
	{
		for (FluidType type : fluidTypes.values())
		{
			if (type.fluid == fluid) return type;
		}
		return null;
	}
}
