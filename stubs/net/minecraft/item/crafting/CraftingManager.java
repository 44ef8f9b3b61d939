// Stand-in for the game's CraftingManager (Minecraft), not the game's code: the crafting recipes in
// the order added (the game's own are not added).
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.ShapedOreRecipe;

public class CraftingManager
{
	private static final CraftingManager instance = new CraftingManager();
	private final List<IRecipe> recipes = new ArrayList<IRecipe>();

	/** getInstance */
	public static CraftingManager func_77594_a()
	{
		return instance;
	}

	/** getRecipeList */
	public List<IRecipe> func_77592_b()
	{
		return recipes;
	}

	/** addRecipe: a shaped recipe from pattern rows, then (char, item, block or stack) pairs, read as Forge's ShapedOreRecipe reads them */
	public ShapedRecipes func_92103_a(ItemStack output, Object... params)
	{
		Object[] input = new ShapedOreRecipe(output, params).getInput();
		// Unlike the game, rows given as one String array fail here.
		int width = ((String) params[0]).length();
		ItemStack[] items = Arrays.copyOf(input, input.length, ItemStack[].class);
		ShapedRecipes recipe = new ShapedRecipes(width, input.length / width, items, output);
		recipes.add(recipe);
		return recipe;
	}
}
