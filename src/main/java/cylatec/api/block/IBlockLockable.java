package cylatec.api.block;

import cylatec.api.VisorType;
import cylatec.api.data.LockType;

import net.minecraft.entity.player.EntityPlayer;

/**
 * A block the player can lock on to; visor is the player's current visor.
 */
public interface IBlockLockable
{
	/**
	 * x, y, z is the block being locked; returning NONE refuses the lock.
	 */
	LockType onLock(EntityPlayer player, VisorType visor, int x, int y, int z);
}
