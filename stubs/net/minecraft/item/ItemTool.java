// Stand-in for the game's ItemTool (Minecraft), not the game's code.
package net.minecraft.item;

import java.util.Set;

public class ItemTool extends Item
{
	/** toolMaterial */
	protected Item.ToolMaterial field_77862_b;

	protected ItemTool(float damage, Item.ToolMaterial material, Set effectiveBlocks)
	{
		field_77862_b = material;
		field_77777_bU = 1;
		func_77656_e(material.func_77997_a());
	}

	/** getToolMaterialName */
	public String func_77861_e()
	{
		return field_77862_b.toString();
	}
}
