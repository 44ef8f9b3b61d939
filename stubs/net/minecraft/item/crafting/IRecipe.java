// Stand-in for the game's IRecipe (Minecraft), not the game's code: a crafting recipe.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;

public interface IRecipe
{
	/** getRecipeOutput */
	ItemStack func_77571_b();
}
