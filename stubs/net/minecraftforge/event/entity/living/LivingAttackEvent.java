// Stand-in for Forge's LivingAttackEvent (the mod loader), not Forge's code. Posted when a living
// entity is about to be damaged; canceling it prevents the damage.
package net.minecraftforge.event.entity.living;

import cpw.mods.fml.common.eventhandler.Cancelable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

@Cancelable
public class LivingAttackEvent extends LivingEvent
{
	public final DamageSource source;

	/**
	 * Drops amount, which Forge keeps.
	 */
	public LivingAttackEvent(EntityLivingBase entity, DamageSource source, float amount)
	{
		super(entity);
		this.source = source;
	}
}
