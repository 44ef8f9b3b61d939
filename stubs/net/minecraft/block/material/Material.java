// Stand-in for the game's Material (Minecraft), not the game's code.
package net.minecraft.block.material;

public class Material
{
	private static final int SOLID = 1, LIQUID = 2, REPLACEABLE = 4;

	/** air */
	public static final Material field_151579_a = new Material(REPLACEABLE, 0);
	/** grass */
	public static final Material field_151577_b = new Material(SOLID, 0);
	/** ground */
	public static final Material field_151578_c = new Material(SOLID, 0);
	/** wood */
	public static final Material field_151575_d = new Material(SOLID, 0);
	/** rock */
	public static final Material field_151576_e = new Material(SOLID, 0);
	/** iron */
	public static final Material field_151573_f = new Material(SOLID, 0);
	/** water */
	public static final Material field_151586_h = new Material(LIQUID | REPLACEABLE, 1);
	/** lava */
	public static final Material field_151587_i = new Material(LIQUID | REPLACEABLE, 1);
	/** leaves */
	public static final Material field_151584_j = new Material(SOLID, 1);
	/** plants */
	public static final Material field_151585_k = new Material(0, 1);
	/** vine */
	public static final Material field_151582_l = new Material(REPLACEABLE, 1);
	/** fire */
	public static final Material field_151581_o = new Material(REPLACEABLE, 1);
	/** sand */
	public static final Material field_151595_p = new Material(SOLID, 0);
	/** circuits */
	public static final Material field_151594_q = new Material(0, 1);
	/** glass */
	public static final Material field_151592_s = new Material(SOLID, 0);
	/** ice */
	public static final Material field_151588_w = new Material(SOLID, 0);
	/** snow (layer) */
	public static final Material field_151597_y = new Material(REPLACEABLE, 1);
	/** craftedSnow */
	public static final Material field_151596_z = new Material(SOLID, 0);
	/** portal */
	public static final Material field_151567_E = new Material(0, 2);

	private final int flags;
	private final int mobility;

	/**
	 * Private here and built from flags; the game's Material has a public constructor taking a map
	 * colour.
	 */
	private Material(int flags, int mobility)
	{
		this.flags = flags;
		this.mobility = mobility;
	}

	/** isLiquid */
	public boolean func_76224_d()
	{
		return (flags & LIQUID) != 0;
	}

	/** isSolid */
	public boolean func_76220_a()
	{
		return (flags & SOLID) != 0;
	}

	/** blocksMovement */
	public boolean func_76230_c()
	{
		// Tied to isSolid here; the game lets these two differ, as for web.
		return (flags & SOLID) != 0;
	}

	/** isReplaceable */
	public boolean func_76222_j()
	{
		return (flags & REPLACEABLE) != 0;
	}

	/** getMaterialMobility: 0 normal, 1 destroyed by a piston, 2 blocks it */
	public int func_76227_m()
	{
		return mobility;
	}
}
