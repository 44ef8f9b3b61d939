// Stand-in for the game's IAdminCommand (Minecraft), not the game's code.
package net.minecraft.command;

public interface IAdminCommand
{
	/** func_152372_a: tells the sender (unless flag 1) and the operators what a command did */
	void func_152372_a(ICommandSender sender, ICommand command, int flags, String key, Object... args);
}
