// Stand-in for BuildCraft's API IInjectable (another mod's API), not BuildCraft's code: something
// items can be pushed into.
package buildcraft.api.transport;

import buildcraft.api.core.EnumColor;

import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;

public interface IInjectable
{
	boolean canInjectItems(ForgeDirection from);

	/** Takes (when doAdd) what it can of the stack and returns how many items it took. */
	int injectItem(ItemStack stack, boolean doAdd, ForgeDirection from, EnumColor color);
}
