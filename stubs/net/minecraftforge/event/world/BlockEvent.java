// Stand-in for Forge's BlockEvent (the mod loader), not Forge's code.
package net.minecraftforge.event.world;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class BlockEvent extends Event
{
	/** Posted before a player breaks a block; canceling it keeps the block. No handler here reads the block. */
	@Cancelable
	public static class BreakEvent extends BlockEvent
	{
		/**
		 * Stores nothing, unlike Forge's BreakEvent.
		 */
		public BreakEvent(int x, int y, int z, World world, Block block, int blockMetadata, EntityPlayer player)
		{
		}
	}
}
