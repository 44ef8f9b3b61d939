// Stand-in for FML's NetworkRegistry (the mod loader), not FML itself. It keeps the mods' channels
// by name and their gui handlers.
package cpw.mods.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry
{
	INSTANCE;

	private final Map<String, SimpleNetworkWrapper> channels = new HashMap<String, SimpleNetworkWrapper>();
	private final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();

	public SimpleNetworkWrapper newSimpleChannel(String channelName)
	{
		SimpleNetworkWrapper wrapper = new SimpleNetworkWrapper(channelName);
		channels.put(channelName, wrapper);
		return wrapper;
	}

	/** Stand-in: the channel made under that name. */
	public SimpleNetworkWrapper getChannel(String channelName)
	{
		return channels.get(channelName);
	}

	public void registerGuiHandler(Object mod, IGuiHandler handler)
	{
		guiHandlers.put(mod, handler);
	}

	/** Stand-in: the gui handler registered for the mod instance. */
	public IGuiHandler getGuiHandler(Object mod)
	{
		return guiHandlers.get(mod);
	}
}
