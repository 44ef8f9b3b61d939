// Stand-in for the game's ICommand (Minecraft), not the game's code.
package net.minecraft.command;

import java.util.List;

public interface ICommand extends Comparable
{
	/** getCommandName */
	String func_71517_b();

	/** getCommandUsage: a translation key */
	String func_71518_a(ICommandSender sender);

	/** getCommandAliases, or null */
	List func_71514_a();

	/** processCommand */
	void func_71515_b(ICommandSender sender, String[] args);

	/** canCommandSenderUseCommand */
	boolean func_71519_b(ICommandSender sender);

	/** addTabCompletionOptions, or null */
	List func_71516_a(ICommandSender sender, String[] args);

	/** isUsernameIndex */
	boolean func_82358_a(String[] args, int index);
}
