// Stand-in for TConstruct's API Smeltery (another mod's API), not TConstruct's code: what an item
// (by item and damage) melts into and at what temperature, and the alloys.
package tconstruct.library.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class Smeltery
{
	private static final Map<List<Object>, FluidStack> smeltingList = new HashMap<List<Object>, FluidStack>();
	private static final Map<List<Object>, Integer> temperatureList = new HashMap<List<Object>, Integer>();
	private static final List<AlloyMix> alloys = new ArrayList<AlloyMix>();

	private static List<Object> key(ItemStack stack)
	{
		return Arrays.<Object>asList(stack.func_77973_b(), stack.func_77960_j());
	}

	/** block and metadata: what the smeltery shows while the item melts. */
	public static void addMelting(ItemStack stack, Block block, int metadata, int temperature, FluidStack output)
	{
		// Block and metadata are not kept in this stub, unlike TConstruct, which stores them as
		// the item shown while melting.
		smeltingList.put(key(stack), output);
		temperatureList.put(key(stack), temperature);
	}

	public static void addMelting(Block block, int metadata, int temperature, FluidStack output)
	{
		addMelting(new ItemStack(block, 1, metadata), block, metadata, temperature, output);
	}

	/** Melts at the type's base temperature plus temperatureDifference, into fluidAmount of its fluid. */
	public static void addMelting(FluidType type, ItemStack input, int temperatureDifference, int fluidAmount)
	{
		addMelting(input, type.renderBlock, type.renderMeta, type.baseTemperature + temperatureDifference, new FluidStack(type.fluid, fluidAmount));
	}

	public static void addAlloyMixing(FluidStack result, FluidStack... mixers)
	{
		alloys.add(new AlloyMix(result, mixers));
	}

	public static FluidStack getSmelteryResult(ItemStack stack)
	{
		return smeltingList.get(key(stack));
	}

	public static Integer getLiquifyTemperature(ItemStack stack)
	{
		return temperatureList.get(key(stack));
	}

	public static List<AlloyMix> getAlloyList()
	{
		return alloys;
	}
}
