// Stand-in for Forge's LivingDeathEvent (the mod loader), not Forge's code. Canceling it stops the
// death.
package net.minecraftforge.event.entity.living;

import cpw.mods.fml.common.eventhandler.Cancelable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

@Cancelable
public class LivingDeathEvent extends LivingEvent
{
	/**
	 * Drops source, unlike Forge.
	 */
	public LivingDeathEvent(EntityLivingBase entity, DamageSource source)
	{
		super(entity);
	}
}
