// Stand-in for BuildCraft's API IPipeConnection (another mod's API), not BuildCraft's code.
package buildcraft.api.transport;

import net.minecraftforge.common.util.ForgeDirection;

public interface IPipeConnection
{
	enum ConnectOverride
	{
		CONNECT, DISCONNECT, DEFAULT
	}

	/** Whether a pipe of that kind on that side connects. */
	ConnectOverride overridePipeConnection(IPipeTile.PipeType type, ForgeDirection with);
}
