// Stand-in for the game's EntitySilverfish (Minecraft), not the game's code.
package net.minecraft.entity.monster;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

/** Its size, attributes (the game's AI and sounds are not here). */
public class EntitySilverfish extends EntityMob
{
	public EntitySilverfish(World world)
	{
		super(world);
		func_70105_a(0.3F, 0.7F);
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(8.0D);
		func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.6D);
		func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
	}
}
