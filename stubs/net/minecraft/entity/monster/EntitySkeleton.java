// Stand-in for the game's EntitySkeleton (Minecraft), not the game's code.
package net.minecraft.entity.monster;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** Its size, attributes and type (0 normal, 1 wither skeleton: larger and fire immune). */
public class EntitySkeleton extends EntityMob
{
	public EntitySkeleton(World world)
	{
		super(world);
		func_70105_a(0.6F, 1.8F);
	}

	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		field_70180_af.func_75682_a(13, Byte.valueOf((byte) 0));
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
	}

	/** getSkeletonType */
	public int func_82202_m()
	{
		return field_70180_af.func_75683_a(13);
	}

	/** setSkeletonType */
	public void func_82201_a(int type)
	{
		field_70180_af.func_75692_b(13, Byte.valueOf((byte) type));
		field_70178_ae = type == 1;
		if (type == 1) func_70105_a(0.72F, 2.34F);
		else func_70105_a(0.6F, 1.8F);
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
		super.func_70014_b(tag);
		tag.func_74774_a("SkeletonType", (byte) func_82202_m());
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
		super.func_70037_a(tag);
		// The game's reader then also calls setCombatTask to pick the bow or melee AI for the
		// type, whether or not the tag has SkeletonType; this stub only sets the type.
		if (tag.func_150297_b("SkeletonType", 99)) func_82201_a(tag.func_74771_c("SkeletonType"));
	}
}
