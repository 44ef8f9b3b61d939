/*
 * Upgradable armor that reports, for each stack, which protections and abilities it grants, and
 * how many energy tanks it allows.
 */
package cylatec.api.item;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface IMetroidArmor extends IItemUpgradable
{
	boolean waterBreathing(ItemStack stack);
	boolean noFallDamage(ItemStack stack);
	boolean hasVaria(ItemStack stack);
	boolean hasFireRes(ItemStack stack);
	boolean hasGravity(ItemStack stack);
	boolean phazonImmune(ItemStack stack);
	boolean hasPED(ItemStack stack);
	boolean hasDarkRes(ItemStack stack);
	boolean darkImmune(ItemStack stack);
	boolean jumpBoost(ItemStack stack);
	
	/**
	 * The world is passed so the limit can come from that world's settings rather than from the
	 * stack.
	 */
	int maxEnergyTanks(ItemStack stack, World world);
}
