// Stand-in for the game's ItemSword (Minecraft), not the game's code.
package net.minecraft.item;

public class ItemSword extends Item
{
	private Item.ToolMaterial material;

	/** getToolMaterialName */
	public String func_150932_j()
	{
		// The material is never set here; the game's constructor sets it.
		return material.toString();
	}
}
