package cylatec.api.data;

/**
 * How a block or thing answers a lock-on: NONE refuses it, NORMAL accepts it (and makes the block
 * a target the lock-on search finds by itself).
 */
public enum LockType
{
	/**
	 * Two answers only; any caller switching on these must handle both.
	 */
	NONE, NORMAL
}
