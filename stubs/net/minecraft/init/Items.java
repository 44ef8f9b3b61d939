// Stand-in for the game's Items (Minecraft), not the game's code.
package net.minecraft.init;

import net.minecraft.item.Item;

/** The vanilla items by their registry names. */
public class Items
{
	/** coal */
	public static final Item field_151044_h = (Item) Item.field_150901_e.func_82594_a("coal");
	/** stick */
	public static final Item field_151055_y = (Item) Item.field_150901_e.func_82594_a("stick");
	/** lava_bucket */
	public static final Item field_151129_at = (Item) Item.field_150901_e.func_82594_a("lava_bucket");
	/** redstone */
	public static final Item field_151137_ax = (Item) Item.field_150901_e.func_82594_a("redstone");
	/** dye */
	public static final Item field_151100_aR = (Item) Item.field_150901_e.func_82594_a("dye");
	/** blaze_rod */
	public static final Item field_151072_bj = (Item) Item.field_150901_e.func_82594_a("blaze_rod");
}
