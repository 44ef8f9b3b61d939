// Stand-in for the game's PotionEffect (Minecraft), not the game's code.
package net.minecraft.potion;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class PotionEffect
{
	private final int id;
	private int duration;
	private int amplifier;
	private boolean ambient;

	public PotionEffect(int id, int duration, int amplifier)
	{
		this.id = id;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffect(int id, int duration, int amplifier, boolean ambient)
	{
		this(id, duration, amplifier);
		this.ambient = ambient;
	}

	public PotionEffect(PotionEffect other)
	{
		this(other.id, other.duration, other.amplifier, other.ambient);
	}

	/** Forge: the items that cure it; nothing here cures by item */
	public void setCurativeItems(List<ItemStack> items)
	{
	}

	/** combine: a stronger or longer effect of the same potion takes over */
	public void func_76452_a(PotionEffect other)
	{
		if (other.amplifier > amplifier)
		{
			amplifier = other.amplifier;
			duration = other.duration;
		}
		else if (other.amplifier == amplifier && duration < other.duration)
		{
			duration = other.duration;
		}
	}

	/** getPotionID */
	public int func_76456_a()
	{
		return id;
	}

	/** getDuration */
	public int func_76459_b()
	{
		return duration;
	}

	/** getAmplifier */
	public int func_76458_c()
	{
		return amplifier;
	}

	/** onUpdate: counts one tick down (the effect itself is not applied); false once it has run out */
	public boolean func_76455_a(EntityLivingBase entity)
	{
		return --duration > 0;
	}

	/** writeCustomPotionEffectToNBT */
	public NBTTagCompound func_82719_a(NBTTagCompound tag)
	{
		tag.func_74774_a("Id", (byte) id);
		tag.func_74774_a("Amplifier", (byte) amplifier);
		tag.func_74768_a("Duration", duration);
		return tag;
	}

	/** readCustomPotionEffectFromNBT */
	public static PotionEffect func_82722_b(NBTTagCompound tag)
	{
		// Ambient is neither written nor read here, unlike the game, which saves it with the
		// effect.
		return new PotionEffect(tag.func_74771_c("Id"), tag.func_74762_e("Duration"), tag.func_74771_c("Amplifier"));
	}
}
