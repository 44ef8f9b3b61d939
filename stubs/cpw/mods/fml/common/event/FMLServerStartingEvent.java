// Stand-in for FML's FMLServerStartingEvent (the mod loader), not FML itself.
package cpw.mods.fml.common.event;

import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommand;
import net.minecraft.server.MinecraftServer;

public class FMLServerStartingEvent
{
	private final MinecraftServer server;

	public FMLServerStartingEvent(MinecraftServer server)
	{
		this.server = server;
	}

	/** Adds the command to the server's command handler. */
	public void registerServerCommand(ICommand command)
	{
		((CommandHandler) server.func_71187_D()).func_71560_a(command);
	}
}
