// Stand-in for WAILA's API IWailaRegistrar (another mod's API), not WAILA's code: what a mod's
// registration callback is handed.
package mcp.mobius.waila.api;

public interface IWailaRegistrar
{
	void addConfig(String modname, String keyname, boolean defvalue);

	/** block: a Block or TileEntity class (or an interface of one) the provider is asked about. */
	void registerBodyProvider(IWailaDataProvider dataProvider, Class block);
}
