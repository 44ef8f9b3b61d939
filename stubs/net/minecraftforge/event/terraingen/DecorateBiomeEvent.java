// Stand-in for Forge's DecorateBiomeEvent (Minecraft Forge), not Forge's code.
package net.minecraftforge.event.terraingen;

import java.util.Random;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.world.World;

/** Posted while a biome decorates the chunk at chunkX, chunkZ (block coordinates). */
public class DecorateBiomeEvent extends Event
{
	/**
	 * Stores no arguments; Forge keeps world, rand, chunkX, chunkZ.
	 */
	public DecorateBiomeEvent(World world, Random rand, int chunkX, int chunkZ)
	{
	}

	/** Before any decoration, on the main event bus. */
	public static class Pre extends DecorateBiomeEvent
	{
		public Pre(World world, Random rand, int chunkX, int chunkZ)
		{
			super(world, rand, chunkX, chunkZ);
		}
	}

	/** After the decoration, on the main event bus. */
	public static class Post extends DecorateBiomeEvent
	{
		public Post(World world, Random rand, int chunkX, int chunkZ)
		{
			super(world, rand, chunkX, chunkZ);
		}
	}

	/** Asks, on the terrain bus, whether one kind of feature is placed; DENY leaves it out. */
	public static class Decorate extends DecorateBiomeEvent
	{
		public static enum EventType
		{
			GRASS, LAKE, SAND, TREE
		}

		public Decorate(World world, Random rand, int chunkX, int chunkZ, EventType type)
		{
			super(world, rand, chunkX, chunkZ);
		}
	}
}
