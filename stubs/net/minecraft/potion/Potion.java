// Stand-in for the game's Potion (Minecraft), not the game's code.
package net.minecraft.potion;

/** The potions the code names, by their ids (their effects are not applied here). */
public class Potion
{
	/** moveSlowdown */
	public static final Potion field_76421_d = new Potion(2, true, 5926017);
	/** jump */
	public static final Potion field_76430_j = new Potion(8, false, 0);
	/** confusion */
	public static final Potion field_76431_k = new Potion(9, true, 5578058);
	/** resistance */
	public static final Potion field_76429_m = new Potion(11, false, 10044730);
	/** fireResistance */
	public static final Potion field_76426_n = new Potion(12, false, 14981690);
	/** invisibility */
	public static final Potion field_76441_p = new Potion(14, false, 8356754);

	/** id */
	public final int field_76415_H;

	/**
	 * Only the id is kept here; the game's Potion also stores the flag and the colour.
	 */
	protected Potion(int id, boolean bad, int liquidColor)
	{
		field_76415_H = id;
	}

	/** getId */
	public int func_76396_c()
	{
		return field_76415_H;
	}
}
