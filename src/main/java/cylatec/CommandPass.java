/*
 * Answers armor and freeze queries for the MC3CommandPass API using this package's own data and
 * armor types. The constructor sets itself as the shared instance, so API calls reach this object
 * once it is built. The freeze calls write the frozen tick count in MC3Data. Players share that
 * count, because MC3DataPlayer extends MC3Data under the same property key. Each set check reads
 * the stacks from func_82169_q at indexes 0 to 3, and every stack must be Metroid armor that
 * reports the asked ability through IMetroidArmor.
 */
package cylatec;

import cylatec.api.MC3CommandPass;
import cylatec.api.item.IMetroidArmor;
import cylatec.armor.MetroidArmorHelper;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public final class CommandPass extends MC3CommandPass {
	
	/**
	 * Each new CommandPass overwrites the inherited static instance, so the last one built is the
	 * one the API reaches.
	 */
	public CommandPass() {
		instance = this;
	}
	
	/**
	 * Only ever lengthens a freeze: with 40 ticks left, a call with 20 leaves 40, while a call
	 * with 60 sets 60. MC3Data must already be registered on the entity, because the result of get
	 * is used without a null check.
	 */
	@Override
	public void freeze(EntityLivingBase toFreeze, int freezeTicks)
	{
		MC3Data data = MC3Data.get(toFreeze);
		if (data.frozen < freezeTicks) data.frozen = freezeTicks;
	}
	
	/**
	 * Overwrites the remaining ticks unconditionally, so it can shorten a freeze or end it by
	 * passing 0.
	 */
	@Override
	public void freezeForced(EntityLivingBase toFreeze, int freezeTicks)
	{
		MC3Data.get(toFreeze).frozen = freezeTicks;
	}
	
	/**
	 * Checks if player is wearing full phazon immune Metroid Armor set
	 */
	@Override
	public boolean hasPhazon(EntityPlayer player)
	{
		// The checks are nested, so the first stack that fails ends the method with false.
		// isMetroidArmor is tested before each cast, so the cast to IMetroidArmor is reached only
		// for stacks it accepts.
		ItemStack armor = player.func_82169_q(0);
		if (MetroidArmorHelper.isMetroidArmor(armor) && ((IMetroidArmor)armor.func_77973_b()).phazonImmune(armor)) {
			armor = player.func_82169_q(1);
			if (MetroidArmorHelper.isMetroidArmor(armor) && ((IMetroidArmor)armor.func_77973_b()).phazonImmune(armor)) {
				armor = player.func_82169_q(2);
				if (MetroidArmorHelper.isMetroidArmor(armor) && ((IMetroidArmor)armor.func_77973_b()).phazonImmune(armor)) {
					armor = player.func_82169_q(3);
					if (MetroidArmorHelper.isMetroidArmor(armor) && ((IMetroidArmor)armor.func_77973_b()).phazonImmune(armor)) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Checks if player is wearing full PED Metroid Armor set
	 */
	@Override
	public boolean hasPED(EntityPlayer player)
	{
		// Uses the same four-stack walk as hasPhazon, asking hasPED of each piece.
		// MC3DataPlayer.phazonDamage repeats this test inline.
		ItemStack armor = player.func_82169_q(0);
		if (MetroidArmorHelper.isMetroidArmor(armor) && ((IMetroidArmor)armor.func_77973_b()).hasPED(armor)) {
			armor = player.func_82169_q(1);
			if (MetroidArmorHelper.isMetroidArmor(armor) && ((IMetroidArmor)armor.func_77973_b()).hasPED(armor)) {
				armor = player.func_82169_q(2);
				if (MetroidArmorHelper.isMetroidArmor(armor) && ((IMetroidArmor)armor.func_77973_b()).hasPED(armor)) {
					armor = player.func_82169_q(3);
					if (MetroidArmorHelper.isMetroidArmor(armor) && ((IMetroidArmor)armor.func_77973_b()).hasPED(armor)) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Checks if player is wearing full Varia Metroid Armor Set
	 */
	@Override
	public boolean hasVaria(EntityPlayer player)
	{
		// Each piece must report hasVaria itself, so one Varia piece among plain Metroid armor
		// gives false.
		ItemStack armor = player.func_82169_q(0);
		if (MetroidArmorHelper.isMetroidArmor(armor) && ((IMetroidArmor)armor.func_77973_b()).hasVaria(armor)) {
			armor = player.func_82169_q(1);
			if (MetroidArmorHelper.isMetroidArmor(armor) && ((IMetroidArmor)armor.func_77973_b()).hasVaria(armor)) {
				armor = player.func_82169_q(2);
				if (MetroidArmorHelper.isMetroidArmor(armor) && ((IMetroidArmor)armor.func_77973_b()).hasVaria(armor)) {
					armor = player.func_82169_q(3);
					if (MetroidArmorHelper.isMetroidArmor(armor) && ((IMetroidArmor)armor.func_77973_b()).hasVaria(armor)) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Checks if player is wearing full Gravity Metroid Armor Set
	 */
	@Override
	public boolean hasGravity(EntityPlayer player)
	{
		ItemStack armor = player.func_82169_q(0);
		if (MetroidArmorHelper.isMetroidArmor(armor) && ((IMetroidArmor)armor.func_77973_b()).hasGravity(armor)) {
			armor = player.func_82169_q(1);
			if (MetroidArmorHelper.isMetroidArmor(armor) && ((IMetroidArmor)armor.func_77973_b()).hasGravity(armor)) {
				armor = player.func_82169_q(2);
				if (MetroidArmorHelper.isMetroidArmor(armor) && ((IMetroidArmor)armor.func_77973_b()).hasGravity(armor)) {
					armor = player.func_82169_q(3);
					if (MetroidArmorHelper.isMetroidArmor(armor) && ((IMetroidArmor)armor.func_77973_b()).hasGravity(armor)) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Checks if player is wearing full Darkness Resistant Metroid Armor Set
	 */
	@Override
	public boolean hasDark(EntityPlayer player)
	{
		// Asks IMetroidArmor.hasDarkRes, while hasLight below asks darkImmune instead.
		ItemStack armor = player.func_82169_q(0);
		if (MetroidArmorHelper.isMetroidArmor(armor) && ((IMetroidArmor)armor.func_77973_b()).hasDarkRes(armor)) {
			armor = player.func_82169_q(1);
			if (MetroidArmorHelper.isMetroidArmor(armor) && ((IMetroidArmor)armor.func_77973_b()).hasDarkRes(armor)) {
				armor = player.func_82169_q(2);
				if (MetroidArmorHelper.isMetroidArmor(armor) && ((IMetroidArmor)armor.func_77973_b()).hasDarkRes(armor)) {
					armor = player.func_82169_q(3);
					if (MetroidArmorHelper.isMetroidArmor(armor) && ((IMetroidArmor)armor.func_77973_b()).hasDarkRes(armor)) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Checks if player is wearing full Darkness Immune Metroid Armor Set
	 */
	@Override
	public boolean hasLight(EntityPlayer player)
	{
		ItemStack armor = player.func_82169_q(0);
		if (MetroidArmorHelper.isMetroidArmor(armor) && ((IMetroidArmor)armor.func_77973_b()).darkImmune(armor)) {
			armor = player.func_82169_q(1);
			if (MetroidArmorHelper.isMetroidArmor(armor) && ((IMetroidArmor)armor.func_77973_b()).darkImmune(armor)) {
				armor = player.func_82169_q(2);
				if (MetroidArmorHelper.isMetroidArmor(armor) && ((IMetroidArmor)armor.func_77973_b()).darkImmune(armor)) {
					armor = player.func_82169_q(3);
					if (MetroidArmorHelper.isMetroidArmor(armor) && ((IMetroidArmor)armor.func_77973_b()).darkImmune(armor)) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Checks only that all four stacks are Metroid armor and asks no ability, so any mix of
	 * Metroid pieces counts.
	 */
	@Override
	public boolean wearingSuit(EntityPlayer player) {
		if (MetroidArmorHelper.isMetroidArmor(player.func_82169_q(0)) &&
				MetroidArmorHelper.isMetroidArmor(player.func_82169_q(1)) &&
				MetroidArmorHelper.isMetroidArmor(player.func_82169_q(2)) &&
				MetroidArmorHelper.isMetroidArmor(player.func_82169_q(3)))
			return true;
		return false;
	}
}
