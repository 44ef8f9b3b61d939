// Stand-in for WAILA's API IWailaDataAccessor (another mod's API), not WAILA's code: the block the
// player looks at.
package mcp.mobius.waila.api;

import net.minecraft.tileentity.TileEntity;

public interface IWailaDataAccessor
{
	TileEntity getTileEntity();
}
