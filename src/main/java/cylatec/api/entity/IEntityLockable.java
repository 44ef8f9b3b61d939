package cylatec.api.entity;

import cylatec.api.VisorType;
import cylatec.api.data.LockType;

import net.minecraft.entity.player.EntityPlayer;

/**
 * A thing (a tile entity, for one) the player can lock on to; visor is the player's current visor.
 */
public interface IEntityLockable
{
	/**
	 * Called when the player tries to lock on; returning NONE refuses the lock.
	 */
	LockType onLock(EntityPlayer player, VisorType visor);
}
