// Stand-in for Thaumcraft's API IRevealer (another mod's API), not Thaumcraft's code: headgear that
// reveals aura nodes.
package thaumcraft.api.nodes;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public interface IRevealer
{
	boolean showNodes(ItemStack itemstack, EntityLivingBase player);
}
