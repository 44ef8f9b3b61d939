// Stand-in for the game's NumberInvalidException (Minecraft), not the game's code.
package net.minecraft.command;

public class NumberInvalidException extends CommandException
{
	public NumberInvalidException()
	{
		this("commands.generic.num.invalid");
	}

	public NumberInvalidException(String key, Object... args)
	{
		super(key, args);
	}
}
