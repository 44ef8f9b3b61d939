package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;

/**
 * The mod's helper in the game's world package.
 */
public class MC3WorldBypass
{
	/**
	 * Drops every invalidated tile entity from the loaded lists of the server's worlds, so a block
	 * removed while the tile entities were being ticked does not keep a stale one. Run at the end
	 * of each server tick.
	 */
	public static void removeinvalid()
	{
		// Covers every world the server has loaded, each dimension included.
		for (WorldServer world : MinecraftServer.func_71276_C().field_71305_c)
		{
			// Gathered first and removed afterwards, because removing from the list while
			// iterating it would throw ConcurrentModificationException.
			List<TileEntity> invalid = new ArrayList<TileEntity>();
			for (Object tile : world.field_147482_g)
				if (((TileEntity)tile).func_145837_r())
					invalid.add((TileEntity)tile);
			world.field_147482_g.removeAll(invalid);
		}
	}
}
