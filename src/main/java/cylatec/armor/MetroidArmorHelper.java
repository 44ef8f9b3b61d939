/*
 * Keeps a Metroid armor stack's tank count and energy in the stack's NBT compound under the keys
 * "tanks" and "energy", next to a set of string constants. Maximum energy is 100 per tank.
 * changeEnergy and resetEnergy read that maximum from "tanks" on each call, while changing the
 * tanks leaves stored energy untouched. Setters attach the compound, creating one if absent.
 * Getters on a stack without one read a fresh empty compound, so they return 0. Every method
 * except isMetroidArmor needs a non-null stack.
 */
package cylatec.armor;

import cylatec.api.item.IMetroidArmor;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class MetroidArmorHelper 
{
	public static final String NIGHTVISION = "nightvision";
	public static final String COMMAND = "command";
	public static final String THERMAL = "thermal";
	public static final String XRAY = "xray";
	public static final String DARK = "dark";
	public static final String ECHO = "echo";
	public static final String SPACEJUMP = "spacejump";
	public static final String MORPHBALL = "morphball";
	public static final String SCREWATTACK = "screwattack";
	public static final String SPRINGBALL = "springball";
	public static final String HIGHJUMP = "highjump";
	public static final String BOOSTER = "booster";
	public static void setEnergyTanks(ItemStack stack, int toSet)
	{
		// Negative counts are ignored, and any stored value stays as it was.
		if (toSet < 0)
			return;
		
		NBTTagCompound nbt = stack.func_77978_p();
		
		if (nbt == null)
			nbt = new NBTTagCompound();
		
		nbt.func_74768_a("tanks", toSet);
		
		stack.func_77982_d(nbt);
	}
	
	public static int getEnergyTanks(ItemStack stack)
	{
		NBTTagCompound nbt = stack.func_77978_p();
		
		if (nbt == null)
			nbt = new NBTTagCompound();
		
		return nbt.func_74762_e("tanks");
	}
	
	public static void changeEnergyTanks(ItemStack stack, int amount)
	{
		NBTTagCompound nbt = stack.func_77978_p();
		
		if (nbt == null)
			nbt = new NBTTagCompound();
		
		// Adds the delta to the stored count and then floors it at 0: 2 tanks with amount -5 gives
		// -3, which is stored as 0.
		amount += nbt.func_74762_e("tanks");
		
		if (amount < 0)
			amount = 0;
		
		nbt.func_74768_a("tanks", amount);
		
		stack.func_77982_d(nbt);
	}
	
	public static int getMaxEnergy(ItemStack stack)
	{
		NBTTagCompound nbt = stack.func_77978_p();
		
		if (nbt == null)
			nbt = new NBTTagCompound();
		
		// For example, 3 tanks give 300.
		return nbt.func_74762_e("tanks")*100;
	}
	
	public static void setEnergy(ItemStack stack, float toSet)
	{
		// Negative values become 0; unlike changeEnergy, this does not cap at the tank maximum.
		if (toSet < 0)
			toSet = 0;
		
		NBTTagCompound nbt = stack.func_77978_p();
		
		if (nbt == null)
			nbt = new NBTTagCompound();
		
		nbt.func_74776_a("energy", toSet);
		
		stack.func_77982_d(nbt);
	}
	
	public static float getEnergy(ItemStack stack)
	{
		NBTTagCompound nbt = stack.func_77978_p();
		
		if (nbt == null)
			nbt = new NBTTagCompound();
		
		return nbt.func_74760_g("energy");
	}
	
	/**
	 *	Applies the given energy change, capped by the tanks, and returns how far it went below zero.
	 */
	public static float changeEnergy(ItemStack stack, float amount)
	{
		float shortfall = 0;
		
		NBTTagCompound nbt = stack.func_77978_p();
		
		if (nbt == null)
			nbt = new NBTTagCompound();
		
		amount += nbt.func_74769_h("energy");
		
		// Example: energy 50 with amount -80 gives -30, so 30 is returned and 0 is stored; with 2
		// tanks, energy 150 plus 100 is capped at 200.
		if (amount < 0)
		{
			shortfall = -amount;
			amount = 0;
		}
		
		if (amount > nbt.func_74762_e("tanks")*100)
			amount = nbt.func_74762_e("tanks")*100;
		
		nbt.func_74776_a("energy", amount);
		
		stack.func_77982_d(nbt);
		
		return shortfall;
	}
	
	public static void resetEnergy(ItemStack stack)
	{
		NBTTagCompound nbt = stack.func_77978_p();
		
		if (nbt == null)
			nbt = new NBTTagCompound();
		
		// Refills energy to the current maximum of 100 per tank.
		nbt.func_74776_a("energy", (nbt.func_74762_e("tanks")*100));
		
		stack.func_77982_d(nbt);
	}
	
	public static boolean isMetroidArmor(ItemStack stack)
	{
		// True only for a non-null stack whose item implements IMetroidArmor; null gives false.
		if (stack != null)
			if (stack.func_77973_b() instanceof IMetroidArmor)
				return true;
		
		return false;
	}
}
