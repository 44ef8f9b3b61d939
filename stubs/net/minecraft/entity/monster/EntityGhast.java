// Stand-in for the game's EntityGhast (Minecraft), not the game's code.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityFlying;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

/** Its size, health and fire immunity (the game's AI and fireballs are not here). */
public class EntityGhast extends EntityFlying implements IMob
{
	public EntityGhast(World world)
	{
		super(world);
		func_70105_a(4.0F, 4.0F);
		field_70178_ae = true;
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10.0D);
	}
}
