// Stand-in for the game's ICommandManager (Minecraft), not the game's code.
package net.minecraft.command;

import java.util.Map;

public interface ICommandManager
{
	/** executeCommand: runs a line (with or without the leading "/"); the number of runs that worked */
	int func_71556_a(ICommandSender sender, String line);

	/** getCommands: by name and alias */
	Map func_71555_a();
}
