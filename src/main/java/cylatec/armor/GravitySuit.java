package cylatec.armor;

import net.minecraft.item.ItemStack;

/**
 * The varia suit's shielding, and free movement in liquids.
 */
public class GravitySuit extends VariaSuit
{
	public GravitySuit(ArmorMaterial material, int type)
	{
		super(material, type);
	}
	
	@Override
	public boolean hasGravity(ItemStack stack)
	{
		// Inherited by the phazon suit, so it keeps free liquid movement.
		return true;
	}
}
