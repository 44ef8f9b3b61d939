package cylatec.api;

import cylatec.api.item.IItemUpgradable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * One entry of a selection wheel: a beam mode of the beam item or a visor of the helmet.
 */
public abstract class Type
{
	/**
	 * Whether the item in stack (the beam, or the helmet) carries the upgrade this entry needs.
	 */
	public abstract boolean hasUpgrade(EntityPlayer player, IItemUpgradable item, ItemStack stack);
	
	/**
	 * The wheel icon. stack is the held beam for beam modes and null for visors.
	 */
	public abstract ResourceLocation getIcon(ItemStack stack);
}
