package cylatec.armor;

import net.minecraft.item.ItemStack;

/**
 * The gravity suit's abilities, immunity to phazon and the phazon enhancement device that hyper
 * mode runs on.
 */
public class PhazonSuit extends GravitySuit
{
	public PhazonSuit(ArmorMaterial material, int type)
	{
		super(material, type);
	}
	
	@Override
	public boolean phazonImmune(ItemStack stack)
	{
		// True for every stack, whatever upgrades it holds.
		return true;
	}
	
	@Override
	public boolean hasPED(ItemStack stack)
	{
		// Hyper mode needs this, so only this suit and its subclasses allow it.
		return true;
	}
}
