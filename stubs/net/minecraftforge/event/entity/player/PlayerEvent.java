// Stand-in for Forge's PlayerEvent (the mod loader), not Forge's code.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent
{
	public PlayerEvent(EntityPlayer player)
	{
		super(player);
	}

	/** Posted when a player is copied into a new player entity, after death or on leaving the End. */
	public static class Clone extends PlayerEvent
	{
		public final EntityPlayer original;
		public final boolean wasDeath;

		public Clone(EntityPlayer newPlayer, EntityPlayer oldPlayer, boolean wasDeath)
		{
			super(newPlayer);
			original = oldPlayer;
			this.wasDeath = wasDeath;
		}
	}
}
