// Stand-in for the game's SyntaxErrorException (Minecraft), not the game's code.
package net.minecraft.command;

public class SyntaxErrorException extends CommandException
{
	public SyntaxErrorException()
	{
		this("commands.generic.snytax");
	}

	public SyntaxErrorException(String key, Object... args)
	{
		super(key, args);
	}
}
