package cylatec.armor;

import net.minecraft.item.ItemStack;

/**
 * The varia suit's shielding, and resistance to the air of dark worlds.
 */
public class DarkSuit extends VariaSuit
{
	public DarkSuit(ArmorMaterial material, int type)
	{
		super(material, type);
	}
	
	@Override
	public boolean hasDarkRes(ItemStack stack)
	{
		// True for every stack and for every subclass, so the light suit resists too.
		return true;
	}
}
