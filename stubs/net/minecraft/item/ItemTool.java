// Stand-in for the game's ItemTool (Minecraft), not the game's code.
package net.minecraft.item;

public class ItemTool extends Item
{
	/** toolMaterial */
	protected Item.ToolMaterial field_77862_b;

	/** getToolMaterialName */
	public String func_77861_e()
	{
		// The material is never set here; the game's constructor sets it.
		return field_77862_b.toString();
	}
}
