// Stand-in for the game's CommandException (Minecraft), not the game's code.
package net.minecraft.command;

/** A command error: its message is a translation key, sent red to the sender with the arguments. */
public class CommandException extends RuntimeException
{
	private final Object[] errorObjects;

	/**
	 * This one is unchecked, unlike the game's CommandException, which is a checked Exception.
	 */
	public CommandException(String key, Object... args)
	{
		super(key);
		errorObjects = args;
	}

	/** getErrorOjbects */
	public Object[] func_74844_a()
	{
		return errorObjects;
	}
}
