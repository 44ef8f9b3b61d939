// Stand-in for FML's GameRegistry (the mod loader), not FML itself. Blocks and items go into the
// game's block and item registries under "modid:name" (the mod whose lifecycle handler is running).
// A block gets the first id after the game's own blocks (0..175) that both registries have free,
// and its item, made from the given ItemBlock class's (Block) constructor, the same id; other
// items get ids from 4096 on. Tile entities get the game's class/name mapping; smelting
// goes to the game's furnace recipes. Fuel values are the largest burn time any registered fuel
// handler gives.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.IFuelHandler;
import cpw.mods.fml.common.Loader;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry
{
	private static final int FIRST_BLOCK_ID = 176;
	private static final int FIRST_ITEM_ID = 4096;
	private static final List<IFuelHandler> fuelHandlers = new ArrayList<IFuelHandler>();

	public static Block registerBlock(Block block, String name)
	{
		return registerBlock(block, ItemBlock.class, name);
	}

	public static Block registerBlock(Block block, Class<? extends ItemBlock> itemclass, String name)
	{
		String fullName = Loader.instance().activeModContainer().getModId() + ":" + name;
		int id = FIRST_BLOCK_ID;
		while (Block.field_149771_c.func_148754_a(id) != null || Item.field_150901_e.func_148754_a(id) != null)
		{
			id++;
		}
		Block.field_149771_c.func_148756_a(id, fullName, block);
		try
		{
			Item.field_150901_e.func_148756_a(id, fullName, itemclass.getConstructor(Block.class).newInstance(block));
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException("Cannot make " + itemclass.getName() + " for " + fullName, e);
		}
		return block;
	}

	public static Item registerItem(Item item, String name)
	{
		int id = FIRST_ITEM_ID;
		while (Item.field_150901_e.func_148754_a(id) != null)
		{
			id++;
		}
		Item.field_150901_e.func_148756_a(id, Loader.instance().activeModContainer().getModId() + ":" + name, item);
		return item;
	}

	public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id)
	{
		TileEntity.func_145826_a(tileEntityClass, id);
	}

	/** The furnace smelts the block into output, giving xp. */
	public static void addSmelting(Block input, ItemStack output, float xp)
	{
		FurnaceRecipes.func_77602_a().func_151393_a(input, output, xp);
	}

	/** Into the game's crafting recipes. */
	public static void addRecipe(IRecipe recipe)
	{
		CraftingManager.func_77594_a().func_77592_b().add(recipe);
	}

	/** A shaped recipe into the game's crafting recipes (CraftingManager's addRecipe). */
	public static IRecipe addRecipe(ItemStack output, Object... params)
	{
		return CraftingManager.func_77594_a().func_92103_a(output, params);
	}

	public static void registerFuelHandler(IFuelHandler handler)
	{
		fuelHandlers.add(handler);
	}

	public static int getFuelValue(ItemStack itemStack)
	{
		int fuelValue = 0;
		for (IFuelHandler handler : fuelHandlers)
		{
			fuelValue = Math.max(fuelValue, handler.getBurnTime(itemStack));
		}
		return fuelValue;
	}
}
