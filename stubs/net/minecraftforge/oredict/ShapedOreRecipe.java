// Stand-in for Forge's ShapedOreRecipe (the mod loader), not Forge's code: a shaped recipe whose
// ingredients may be ore dictionary names. Built from pattern rows and (char, ingredient) pairs; the
// grid holds an ItemStack per item or block and the name per ore name (the stand-in has no ore
// dictionary), null for a space.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

public class ShapedOreRecipe implements IRecipe
{
	private final ItemStack output;
	private final Object[] input;

	public ShapedOreRecipe(ItemStack result, Object... recipe)
	{
		output = result.func_77946_l();
		List<String> rows = new ArrayList<String>();
		int i = 0;
		// Takes only row strings, not Forge's leading mirrored flag or String[].
		while (recipe[i] instanceof String)
		{
			rows.add((String) recipe[i++]);
		}
		Map<Character, Object> keys = new HashMap<Character, Object>();
		for (; i < recipe.length; i += 2)
		{
			Object in = recipe[i + 1];
			if (in instanceof Item) in = new ItemStack((Item) in);
			else if (in instanceof Block) in = new ItemStack((Block) in);
			keys.put((Character) recipe[i], in);
		}
		int width = rows.get(0).length(), height = rows.size();
		input = new Object[width * height];
		for (int y = 0; y < height; y++)
		{
			for (int x = 0; x < width; x++)
			{
				input[y * width + x] = keys.get(rows.get(y).charAt(x));
			}
		}
	}

	public ItemStack func_77571_b()
	{
		return output;
	}

	public Object[] getInput()
	{
		return input;
	}
}
