// Stand-in for WAILA's API IWailaConfigHandler (another mod's API), not WAILA's code: the player's
// WAILA options.
package mcp.mobius.waila.api;

public interface IWailaConfigHandler
{
	boolean getConfig(String key);
}
