// Stand-in for the game's FurnaceRecipes (Minecraft), not the game's code.
package net.minecraft.item.crafting;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * What the furnace makes of an input stack, and the experience for it. An input added with
 * damage 32767 matches any damage. (The game's own recipes are not added.)
 */
public class FurnaceRecipes
{
	private static final FurnaceRecipes smeltingBase = new FurnaceRecipes();
	private final Map<ItemStack, ItemStack> smeltingList = new HashMap<ItemStack, ItemStack>();
	private final Map<ItemStack, Float> experienceList = new HashMap<ItemStack, Float>();

	/** smelting: the instance */
	public static FurnaceRecipes func_77602_a()
	{
		return smeltingBase;
	}

	/** func_151393_a: a block's item as the input */
	public void func_151393_a(Block input, ItemStack output, float xp)
	{
		func_151396_a(Item.func_150898_a(input), output, xp);
	}

	/** func_151396_a: an item (any damage) as the input */
	public void func_151396_a(Item input, ItemStack output, float xp)
	{
		func_151394_a(new ItemStack(input, 1, 32767), output, xp);
	}

	/** func_151394_a */
	public void func_151394_a(ItemStack input, ItemStack output, float xp)
	{
		smeltingList.put(input, output);
		experienceList.put(output, xp);
	}

	/** getSmeltingResult, or null */
	public ItemStack func_151395_a(ItemStack input)
	{
		for (Map.Entry<ItemStack, ItemStack> e : smeltingList.entrySet())
		{
			if (matches(input, e.getKey())) return e.getValue();
		}
		return null;
	}

	/** func_151398_b: the experience for an output */
	public float func_151398_b(ItemStack output)
	{
		for (Map.Entry<ItemStack, Float> e : experienceList.entrySet())
		{
			if (matches(output, e.getKey())) return e.getValue();
		}
		return 0.0F;
	}

	private static boolean matches(ItemStack stack, ItemStack key)
	{
		return key.func_77973_b() == stack.func_77973_b() && (key.func_77960_j() == 32767 || key.func_77960_j() == stack.func_77960_j());
	}
}
