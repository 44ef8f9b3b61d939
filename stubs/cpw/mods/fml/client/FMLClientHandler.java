// Stand-in for FML's FMLClientHandler (the mod loader's client side), not FML's code. Connecting
// to a server only records the address; nothing is opened.
package cpw.mods.fml.client;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.ServerData;

public class FMLClientHandler
{
	private static final FMLClientHandler INSTANCE = new FMLClientHandler();

	/** The server the client was last asked to connect to; null before any. */
	public ServerData lastConnect;

	public static FMLClientHandler instance()
	{
		return INSTANCE;
	}

	/** The stand-in keeps no server list to set up. */
	public void setupServerList()
	{
	}

	public void connectToServer(GuiScreen guiMultiplayer, ServerData serverEntry)
	{
		lastConnect = serverEntry;
	}
}
