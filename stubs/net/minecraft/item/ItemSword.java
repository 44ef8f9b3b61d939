// Stand-in for the game's ItemSword (Minecraft), not the game's code.
package net.minecraft.item;

public class ItemSword extends Item
{
	private final Item.ToolMaterial material;

	public ItemSword(Item.ToolMaterial material)
	{
		this.material = material;
		field_77777_bU = 1;
		func_77656_e(material.func_77997_a());
	}

	/** getToolMaterialName */
	public String func_150932_j()
	{
		return material.toString();
	}
}
