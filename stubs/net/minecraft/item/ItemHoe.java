// Stand-in for the game's ItemHoe (Minecraft), not the game's code.
package net.minecraft.item;

public class ItemHoe extends Item
{
	/** theToolMaterial */
	protected Item.ToolMaterial field_77843_a;

	/** getMaterialName */
	public String func_77842_f()
	{
		// The material is never set here; the game's constructor sets it.
		return field_77843_a.toString();
	}
}
