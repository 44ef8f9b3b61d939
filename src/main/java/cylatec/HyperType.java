package cylatec;

/**
 * The player's hyper mode. Saved and sent as the ordinal, so the order must not change.
 */
public enum HyperType
{
	/**
	 * New kinds go only at the end, so existing ordinals keep their meaning.
	 */
	NONE, CORRUPT, PED, PHAZON
}
