// Stand-in for Forge's OreGenEvent (Minecraft Forge), not Forge's code.
package net.minecraftforge.event.terraingen;

import java.util.Random;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

/** Posted on the ore bus while ores are placed in the chunk at worldX, worldZ. */
public class OreGenEvent extends Event
{
	/**
	 * Stores no arguments; Forge keeps world, rand, worldX, worldZ.
	 */
	public OreGenEvent(World world, Random rand, int worldX, int worldZ)
	{
	}

	public static class Pre extends OreGenEvent
	{
		public Pre(World world, Random rand, int worldX, int worldZ)
		{
			super(world, rand, worldX, worldZ);
		}
	}

	public static class Post extends OreGenEvent
	{
		public Post(World world, Random rand, int worldX, int worldZ)
		{
			super(world, rand, worldX, worldZ);
		}
	}

	/** Asks whether one ore is placed; DENY leaves it out. */
	public static class GenerateMinable extends OreGenEvent
	{
		public static enum EventType
		{
			COAL, DIAMOND, DIRT, GOLD, GRAVEL, IRON, LAPIS, REDSTONE
		}

		public final EventType type;

		public GenerateMinable(World world, Random rand, WorldGenerator generator, int worldX, int worldZ, EventType type)
		{
			super(world, rand, worldX, worldZ);
			this.type = type;
		}
	}
}
