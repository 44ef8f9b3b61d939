// Stand-in for the game's EntityWither (Minecraft), not the game's code.
package net.minecraft.entity.boss;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.world.World;

/** Its size, attributes and fire immunity (the game's AI and skulls are not here). */
public class EntityWither extends EntityMob
{
	public EntityWither(World world)
	{
		super(world);
		func_70105_a(0.9F, 4.0F);
		field_70178_ae = true;
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(300.0D);
		func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.6D);
		func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(40.0D);
	}
}
