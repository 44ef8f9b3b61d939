// Stand-in for the game's FurnaceRecipes (Minecraft), not the game's code.
package net.minecraft.item.crafting;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** What the furnace makes of an input item. (The game's own recipes are not added.) */
public class FurnaceRecipes
{
	private static final FurnaceRecipes smeltingBase = new FurnaceRecipes();
	private final Map<Item, ItemStack> smeltingList = new HashMap<Item, ItemStack>();

	/** smelting: the instance */
	public static FurnaceRecipes func_77602_a()
	{
		return smeltingBase;
	}

	/** func_151393_a: a block's item (any damage) as the input */
	public void func_151393_a(Block input, ItemStack output, float xp)
	{
		// The xp is ignored here, unlike the game, which stores it.
		smeltingList.put(Item.func_150898_a(input), output);
	}

	/** getSmeltingResult, or null */
	public ItemStack func_151395_a(ItemStack input)
	{
		return smeltingList.get(input.func_77973_b());
	}
}
