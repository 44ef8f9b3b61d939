// Stand-in for the game's CraftingManager (Minecraft), not the game's code: the crafting recipes in
// the order added (the game's own are not added).
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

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
}
