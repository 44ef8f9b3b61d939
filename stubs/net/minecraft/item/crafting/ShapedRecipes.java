// Stand-in for the game's ShapedRecipes (Minecraft), not the game's code: items in a fixed shape
// (not mirrored here) anywhere in the 3x3 crafting grid, nothing else in it.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;

public class ShapedRecipes implements IRecipe
{
	private final int width, height;
	/** Row by row, null for a space. */
	private final ItemStack[] items;
	private final ItemStack output;

	public ShapedRecipes(int width, int height, ItemStack[] items, ItemStack output)
	{
		this.width = width;
		this.height = height;
		this.items = items;
		this.output = output;
	}

	/** The crafting grid's 9 slots (row by row, null for empty) hold the shape, same items and damage. */
	public boolean matches(ItemStack[] grid)
	{
		for (int dx = 0; dx <= 3 - width; dx++)
		{
			for (int dy = 0; dy <= 3 - height; dy++)
			{
				if (matches(grid, dx, dy)) return true;
			}
		}
		return false;
	}

	private boolean matches(ItemStack[] grid, int dx, int dy)
	{
		for (int i = 0; i < 9; i++)
		{
			int x = i % 3 - dx, y = i / 3 - dy;
			ItemStack want = x >= 0 && y >= 0 && x < width && y < height ? items[y * width + x] : null;
			ItemStack have = grid[i];
			// Damage 32767 is no wildcard here, unlike the game, where it matches any damage.
			if (want == null ? have != null : have == null || have.func_77973_b() != want.func_77973_b() || have.func_77960_j() != want.func_77960_j()) return false;
		}
		return true;
	}

	/** getRecipeOutput */
	public ItemStack func_77571_b()
	{
		return output;
	}
}
