// Stand-in for TConstruct's API CastingRecipe (another mod's API), not TConstruct's code: fluid
// poured over a cast (or into an empty table/basin) gives the result after coolTime ticks.
package tconstruct.library.crafting;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class CastingRecipe
{
	public final ItemStack output;
	public final FluidStack castingMetal;
	public final ItemStack cast;
	public final boolean consumeCast;
	public final int coolTime;

	public CastingRecipe(ItemStack output, FluidStack castingMetal, ItemStack cast, boolean consumeCast, int coolTime)
	{
		this.output = output;
		this.castingMetal = castingMetal;
		this.cast = cast;
		this.consumeCast = consumeCast;
		this.coolTime = coolTime;
	}

	public ItemStack getResult()
	{
		return output.func_77946_l();
	}
}
