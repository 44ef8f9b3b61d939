/*
 * Armour that answers true to both the varia and fire resistance checks; the suits built on it
 * inherit both.
 */
package cylatec.armor;

import net.minecraft.item.ItemStack;

/**
 * Shields against heat and fire.
 */
public class VariaSuit extends PowerSuit
{
	public VariaSuit(ArmorMaterial material, int type)
	{
		super(material, type);
	}
	
	@Override
	public boolean hasVaria(ItemStack stack)
	{
		return true;
	}
	
	@Override
	public boolean hasFireRes(ItemStack stack)
	{
		return true;
	}
}
