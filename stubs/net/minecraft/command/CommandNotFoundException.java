// Stand-in for the game's CommandNotFoundException (Minecraft), not the game's code.
package net.minecraft.command;

public class CommandNotFoundException extends CommandException
{
	public CommandNotFoundException()
	{
		super("commands.generic.notFound");
	}
}
