// Stand-in for the game's ItemInWorldManager (Minecraft), not the game's code.
package net.minecraft.server.management;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

/** A server player's block breaking and item use; only its world and player are kept here. */
public class ItemInWorldManager
{
	/** theWorld */
	public World field_73092_a;
	/** thisPlayerMP */
	public EntityPlayerMP field_73090_b;

	public ItemInWorldManager(World world)
	{
		field_73092_a = world;
	}
}
