package cylatec.armor;

import net.minecraft.item.ItemStack;

/**
 * The dark suit's abilities, and full immunity to the air of dark worlds.
 */
public class LightSuit extends DarkSuit
{
	public LightSuit(ArmorMaterial material, int type)
	{
		super(material, type);
	}
	
	@Override
	public boolean darkImmune(ItemStack stack)
	{
		// Adds full immunity on top of the resistance DarkSuit gives.
		return true;
	}
}
