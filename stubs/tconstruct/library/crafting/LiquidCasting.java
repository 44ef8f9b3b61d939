// Stand-in for TConstruct's API LiquidCasting (another mod's API), not TConstruct's code: the
// recipes of a casting table or basin, in the order added.
package tconstruct.library.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class LiquidCasting
{
	private final List<CastingRecipe> recipes = new ArrayList<CastingRecipe>();

	public void addCastingRecipe(ItemStack output, FluidStack metal, ItemStack cast, boolean consume, int delay)
	{
		recipes.add(new CastingRecipe(output, metal, cast, consume, delay));
	}

	public void addCastingRecipe(ItemStack output, FluidStack metal, ItemStack cast, int delay)
	{
		addCastingRecipe(output, metal, cast, false, delay);
	}

	public List<CastingRecipe> getCastingRecipes()
	{
		return recipes;
	}
}
