// Stand-in for the game's IRecipe (Minecraft), not the game's code: a crafting recipe.
package net.minecraft.item.crafting;

/**
 * Declares no methods, unlike the game's, which has matching and output.
 */
public interface IRecipe
{
}
