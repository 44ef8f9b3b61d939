// Stand-in for the game's WorldClient (Minecraft's client world), not the game's code: a world
// that is remote (field_72995_K).
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;

public class WorldClient extends World
{
	/**
	 * Only the dimension is taken; the game's constructor also needs a connection and world
	 * settings.
	 */
	public WorldClient(int dimension)
	{
		super(WorldProvider.func_76570_a(dimension));
		this.field_72995_K = true;
	}
}
