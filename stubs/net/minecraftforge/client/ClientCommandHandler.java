// Stand-in for Forge's ClientCommandHandler (Forge's client commands), not Forge's code. It keeps
// the commands that run on the client; a "/" line naming one runs here and never reaches the
// server. Errors go back to the sender in red, as the server's handler does.
package net.minecraftforge.client;

import java.util.Arrays;

import net.minecraft.command.CommandException;
import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.EnumChatFormatting;

public class ClientCommandHandler extends CommandHandler
{
	public static final ClientCommandHandler instance = new ClientCommandHandler();

	/**
	 * executeCommand: 0 when the line is not one of the client's commands (it goes on to the
	 * server), 1 when the command ran, -1 when it was refused or failed.
	 */
	@Override
	public int func_71556_a(ICommandSender sender, String line)
	{
		if (!line.startsWith("/"))
			return 0;
		String[] words = line.substring(1).split(" ");
		ICommand command = (ICommand)func_71555_a().get(words[0]);
		if (command == null)
			return 0;
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		ChatComponentTranslation error;
		try
		{
			// Forge posts a cancelable CommandEvent on MinecraftForge.EVENT_BUS before running the
			// command; this stub posts none.
			if (command.func_71519_b(sender))
			{
				command.func_71515_b(sender, args);
				return 1;
			}
			error = new ChatComponentTranslation("commands.generic.permission");
		}
		catch (WrongUsageException e)
		{
			error = new ChatComponentTranslation("commands.generic.usage", new ChatComponentTranslation(e.getMessage(), e.func_74844_a()));
		}
		catch (CommandException e)
		{
			error = new ChatComponentTranslation(e.getMessage(), e.func_74844_a());
		}
		catch (RuntimeException e)
		{
			error = new ChatComponentTranslation("commands.generic.exception");
		}
		error.func_150256_b().func_150238_a(EnumChatFormatting.RED);
		sender.func_145747_a(error);
		return -1;
	}
}
