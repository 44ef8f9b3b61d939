// Stand-in for Forge's ForgeChunkManager (the mod loader), not Forge's code. Tickets live per world;
// a mod gets tickets only after it set a loading callback. saveWorld keeps a copy of each ticket
// (mod, type, mod data) under the world's dimension, in memory; loadWorld hands the kept tickets,
// bound to the newly loaded world and with no chunks forced, to each mod's callback, which forces
// again what it wants. An ordered callback first picks which tickets to keep (at most
// MAX_TICKETS); the others are released.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableSetMultimap;

import cpw.mods.fml.common.FMLCommonHandler;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;

public class ForgeChunkManager
{
	public enum Type
	{
		NORMAL, ENTITY
	}

	public interface LoadingCallback
	{
		/** The tickets the mod held in the world when it was last saved. */
		void ticketsLoaded(List<Ticket> tickets, World world);
	}

	public interface OrderedLoadingCallback extends LoadingCallback
	{
		/** Returns the tickets to keep, at most maxTicketCount. */
		List<Ticket> ticketsLoaded(List<Ticket> tickets, World world, int maxTicketCount);
	}

	/** The tickets a mod may hold in one world. */
	public static final int MAX_TICKETS = 200;

	public static class Ticket
	{
		private final String modId;
		private final Type ticketType;
		private final LinkedHashSet<ChunkCoordIntPair> requestedChunks = new LinkedHashSet<ChunkCoordIntPair>();
		private NBTTagCompound modData = new NBTTagCompound();
		public final World world;

		Ticket(String modId, Type type, World world)
		{
			this.modId = modId;
			this.ticketType = type;
			this.world = world;
		}

		public NBTTagCompound getModData()
		{
			return modData;
		}
	}

	private static final Map<String, LoadingCallback> callbacks = new HashMap<String, LoadingCallback>();
	private static final Map<World, List<Ticket>> tickets = new HashMap<World, List<Ticket>>();
	private static final Map<Integer, List<Ticket>> saved = new HashMap<Integer, List<Ticket>>();

	public static void setForcedChunkLoadingCallback(Object mod, LoadingCallback callback)
	{
		callbacks.put(FMLCommonHandler.instance().findContainerFor(mod).getModId(), callback);
	}

	/** A new ticket for the mod in the world, or null when the mod set no loading callback or holds MAX_TICKETS there. */
	public static Ticket requestTicket(Object mod, World world, Type type)
	{
		String modId = FMLCommonHandler.instance().findContainerFor(mod).getModId();
		if (!callbacks.containsKey(modId)) return null;
		int held = 0;
		for (Ticket ticket : live(world))
		{
			if (ticket.modId.equals(modId)) held++;
		}
		// Forge takes this limit per mod from its configuration; here it is always MAX_TICKETS.
		if (held >= MAX_TICKETS) return null;
		Ticket ticket = new Ticket(modId, type, world);
		live(world).add(ticket);
		return ticket;
	}

	public static void releaseTicket(Ticket ticket)
	{
		live(ticket.world).remove(ticket);
		ticket.requestedChunks.clear();
	}

	public static void forceChunk(Ticket ticket, ChunkCoordIntPair chunk)
	{
		// Unlike Forge, there is no limit here: Forge drops a ticket's oldest chunk once it forces
		// more than its maximum depth, and posts a ForceChunkEvent.
		ticket.requestedChunks.add(chunk);
	}

	/** Every chunk the world's tickets force, with the tickets forcing it. */
	public static ImmutableSetMultimap<ChunkCoordIntPair, Ticket> getPersistentChunksFor(World world)
	{
		ImmutableSetMultimap.Builder<ChunkCoordIntPair, Ticket> builder = ImmutableSetMultimap.builder();
		for (Ticket ticket : live(world))
		{
			for (ChunkCoordIntPair chunk : ticket.requestedChunks)
			{
				builder.put(chunk, ticket);
			}
		}
		return builder.build();
	}

	/** Keeps a copy of the world's tickets for its dimension. */
	public static void saveWorld(World world)
	{
		List<Ticket> copies = new ArrayList<Ticket>();
		for (Ticket ticket : live(world))
		{
			Ticket copy = new Ticket(ticket.modId, ticket.ticketType, null);
			copy.modData = (NBTTagCompound) ticket.modData.func_74737_b();
			copies.add(copy);
		}
		saved.put(world.field_73011_w.field_76574_g, copies);
	}

	/** Saves the world's tickets and drops the live ones. */
	public static void unloadWorld(World world)
	{
		saveWorld(world);
		tickets.remove(world);
	}

	/** Hands the tickets kept for the world's dimension to their mods' callbacks. */
	public static void loadWorld(World world)
	{
		List<Ticket> kept = saved.remove(world.field_73011_w.field_76574_g);
		if (kept == null) return;
		Map<String, List<Ticket>> byMod = new HashMap<String, List<Ticket>>();
		for (Ticket old : kept)
		{
			if (!callbacks.containsKey(old.modId)) continue;
			Ticket ticket = new Ticket(old.modId, old.ticketType, world);
			ticket.modData = old.modData;
			live(world).add(ticket);
			if (!byMod.containsKey(old.modId)) byMod.put(old.modId, new ArrayList<Ticket>());
			byMod.get(old.modId).add(ticket);
		}
		for (Map.Entry<String, List<Ticket>> entry : byMod.entrySet())
		{
			LoadingCallback callback = callbacks.get(entry.getKey());
			List<Ticket> loaded = entry.getValue();
			if (callback instanceof OrderedLoadingCallback)
			{
				List<Ticket> keep = ((OrderedLoadingCallback) callback).ticketsLoaded(new ArrayList<Ticket>(loaded), world, MAX_TICKETS);
				for (Ticket ticket : loaded)
				{
					if (!keep.contains(ticket)) releaseTicket(ticket);
				}
				loaded = new ArrayList<Ticket>(keep.subList(0, Math.min(keep.size(), MAX_TICKETS)));
			}
			callback.ticketsLoaded(loaded, world);
		}
	}

	private static List<Ticket> live(World world)
	{
		if (!tickets.containsKey(world)) tickets.put(world, new ArrayList<Ticket>());
		return tickets.get(world);
	}
}
