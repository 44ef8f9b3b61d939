// Stand-in for the game's SharedMonsterAttributes (Minecraft), not the game's code.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.BaseAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class SharedMonsterAttributes
{
	/** maxHealth */
	public static final IAttribute field_111267_a = new RangedAttribute("generic.maxHealth", 20.0D, 0.0D, Double.MAX_VALUE);
	/** followRange */
	public static final IAttribute field_111265_b = new RangedAttribute("generic.followRange", 32.0D, 0.0D, 2048.0D);
	/** knockbackResistance */
	public static final IAttribute field_111266_c = new RangedAttribute("generic.knockbackResistance", 0.0D, 0.0D, 1.0D);
	/** movementSpeed */
	public static final IAttribute field_111263_d = new RangedAttribute("generic.movementSpeed", 0.7D, 0.0D, Double.MAX_VALUE);
	/** attackDamage */
	public static final IAttribute field_111264_e = new RangedAttribute("generic.attackDamage", 2.0D, 0.0D, Double.MAX_VALUE);

	/** writeBaseAttributeMapToNBT: each attribute's name and base value */
	public static NBTTagList func_111257_a(BaseAttributeMap map)
	{
		NBTTagList list = new NBTTagList();
		for (IAttributeInstance instance : map.func_111146_a())
		{
			NBTTagCompound tag = new NBTTagCompound();
			tag.func_74778_a("Name", instance.func_111123_a().func_111108_a());
			// Only the name and base value are written; the game's version also saves any
			// modifiers under "Modifiers".
			tag.func_74780_a("Base", instance.func_111125_b());
			list.func_74742_a(tag);
		}
		return list;
	}

	/** func_151475_a: sets the base values of the named attributes the map has */
	public static void func_151475_a(BaseAttributeMap map, NBTTagList list)
	{
		for (int i = 0; i < list.func_74745_c(); i++)
		{
			NBTTagCompound tag = list.func_150305_b(i);
			IAttributeInstance instance = map.func_111152_a(tag.func_74779_i("Name"));
			// An unknown name is skipped silently, where the game logs a warning, and no saved
			// modifiers are read back.
			if (instance != null) instance.func_111128_a(tag.func_74769_h("Base"));
		}
	}
}
