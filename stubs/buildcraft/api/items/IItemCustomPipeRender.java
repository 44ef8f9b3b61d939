// Stand-in for BuildCraft's API IItemCustomPipeRender (another mod's API), not BuildCraft's code:
// an item that draws itself inside pipes.
package buildcraft.api.items;

import net.minecraft.item.ItemStack;

public interface IItemCustomPipeRender
{
	float getPipeRenderScale(ItemStack stack);

	/** False when the item leaves the drawing to the pipe. */
	boolean renderItemInPipe(ItemStack stack, double x, double y, double z);
}
