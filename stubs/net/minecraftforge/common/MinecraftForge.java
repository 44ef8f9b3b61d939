// Stand-in for Forge's MinecraftForge (the mod loader), not Forge's code.
package net.minecraftforge.common;

import cpw.mods.fml.common.eventhandler.EventBus;

public class MinecraftForge
{
	/** Game events (entities, living, players, blocks, worlds). */
	public static final EventBus EVENT_BUS = new EventBus();
	/** Terrain generation events. */
	public static final EventBus TERRAIN_GEN_BUS = new EventBus();
	/** Ore generation events. */
	public static final EventBus ORE_GEN_BUS = new EventBus();
}
