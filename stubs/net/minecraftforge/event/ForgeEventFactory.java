// Stand-in for Forge's ForgeEventFactory (the mod loader), not Forge's code.
package net.minecraftforge.event;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ForgeEventFactory
{
	/** The drop chance the HarvestDropsEvent handlers leave: no handler in this game changes it. */
	public static float fireBlockHarvesting(ArrayList<ItemStack> drops, World world, Block block, int x, int y, int z, int meta, int fortune, float dropChance, boolean silkTouch, EntityPlayer player)
	{
		// Posts no HarvestDropsEvent here, unlike Forge.
		return dropChance;
	}
}
