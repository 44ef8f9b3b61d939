// Stand-in for the game's CommandHandler (Minecraft), not the game's code.
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;

/**
 * Commands by name and alias. A line runs like the game's: unknown commands, missing
 * permission, wrong usage and command errors are sent to the sender as red translation
 * messages.
 */
public class CommandHandler implements ICommandManager
{
	private final Map<String, ICommand> commandMap = new HashMap<String, ICommand>();

	@Override
	public int func_71556_a(ICommandSender sender, String line)
	{
		line = line.trim();
		if (line.startsWith("/")) line = line.substring(1);
		String[] words = line.split(" ");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		ICommand command = commandMap.get(words[0]);
		try
		{
			if (command == null) throw new CommandNotFoundException();
			if (!command.func_71519_b(sender))
			{
				sender.func_145747_a(red(new ChatComponentTranslation("commands.generic.permission")));
				return 0;
			}
			// The command runs once, unlike the game, which expands a selector at a username index
			// and runs once for each matched player.
			command.func_71515_b(sender, args);
			return 1;
		}
		catch (WrongUsageException e)
		{
			sender.func_145747_a(red(new ChatComponentTranslation("commands.generic.usage", new ChatComponentTranslation(e.getMessage(), e.func_74844_a()))));
		}
		catch (CommandException e)
		{
			sender.func_145747_a(red(new ChatComponentTranslation(e.getMessage(), e.func_74844_a())));
		}
		catch (Throwable t)
		{
			sender.func_145747_a(red(new ChatComponentTranslation("commands.generic.exception")));
			t.printStackTrace();
		}
		return 0;
	}

	private static IChatComponent red(ChatComponentTranslation message)
	{
		message.func_150256_b().func_150238_a(EnumChatFormatting.RED);
		return message;
	}

	/** registerCommand: under its name and aliases */
	public ICommand func_71560_a(ICommand command)
	{
		commandMap.put(command.func_71517_b(), command);
		List aliases = command.func_71514_a();
		if (aliases != null)
		{
			for (Object alias : aliases)
			{
				ICommand old = commandMap.get(alias);
				if (old == null || !old.func_71517_b().equals(alias)) commandMap.put((String) alias, command);
			}
		}
		return command;
	}

	@Override
	public Map func_71555_a()
	{
		return commandMap;
	}
}
