// Stand-in for TConstruct's ItemHelper (another mod's API), not TConstruct's code.
package tconstruct.util;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

public class ItemHelper
{
	/** Adds the stack as an item at the dying entity to the event's drops. */
	public static void addDrops(LivingDropsEvent event, ItemStack dropStack)
	{
		EntityLivingBase entity = event.entityLiving;
		EntityItem item = new EntityItem(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, dropStack);
		item.field_145804_b = 10;
		event.drops.add(item);
	}
}
