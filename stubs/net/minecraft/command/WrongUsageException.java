// Stand-in for the game's WrongUsageException (Minecraft), not the game's code.
package net.minecraft.command;

/** Its message is the command's usage key; the handler wraps it in "commands.generic.usage". */
public class WrongUsageException extends SyntaxErrorException
{
	public WrongUsageException(String key, Object... args)
	{
		super(key, args);
	}
}
