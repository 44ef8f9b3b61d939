// Stand-in for WAILA's API IWailaDataProvider (another mod's API), not WAILA's code: adds lines to
// the tooltip of the block the player looks at.
package mcp.mobius.waila.api;

import java.util.List;

import net.minecraft.item.ItemStack;

public interface IWailaDataProvider
{
	List<String> getWailaBody(ItemStack itemStack, List<String> currenttip, IWailaDataAccessor accessor, IWailaConfigHandler config);
}
