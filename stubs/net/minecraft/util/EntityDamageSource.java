// Stand-in for the game's EntityDamageSource (Minecraft), not the game's code.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSource extends DamageSource
{
	/** damageSourceEntity */
	protected Entity field_76386_o;

	public EntityDamageSource(String damageType, Entity entity)
	{
		super(damageType);
		field_76386_o = entity;
	}

	@Override
	public Entity func_76346_g()
	{
		return field_76386_o;
	}
}
