// Stand-in for Thaumcraft's API IGoggles (another mod's API), not Thaumcraft's code: headgear that
// shows Thaumcraft's in-game popups.
package thaumcraft.api;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public interface IGoggles
{
	boolean showIngamePopups(ItemStack itemstack, EntityLivingBase player);
}
