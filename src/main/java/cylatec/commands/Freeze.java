/*
 * The command parses the tick count, resolves the target player, passes both to
 * MC3CommandPass.instance.freeze and then notifies operators; tab completion and player selectors
 * apply only to the second argument.
 */
package cylatec.commands;

import java.util.List;

import cylatec.api.MC3CommandPass;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/**
 * /freeze &lt;ticks&gt; [player]: freezes the player (the sender without one) for the given ticks.
 * Like every freeze it only lengthens one already running.
 */
public class Freeze extends CommandBase
{

	@Override
	public String func_71517_b()
	{
		return "freeze";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "commands.freeze.usage";
	}

	@Override
	public int func_82362_a()
	{
		// Requires permission level 2; a sender below that level cannot run the command.
		return 2;
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args)
	{
		if(args.length < 1)
			throw new WrongUsageException("commands.freeze.usage");
		// func_71528_a parses an int with a minimum of 0, so a negative or non-numeric count fails
		// with a number error before anything is frozen.
		int ticks = func_71528_a(sender, args[0], 0);
		// With one argument the sender must be a player; otherwise the second argument, as a name
		// or selector, picks the target.
		EntityPlayerMP player = args.length == 1 ? func_71521_c(sender) : func_82359_c(sender, args[1]);
		MC3CommandPass.instance.freeze(player, ticks);
		func_152373_a(sender, this, "commands.freeze.success", player.func_70005_c_(), ticks);
	}

	@Override
	public List func_71516_a(ICommandSender sender, String[] args)
	{
		// Only the second argument completes, and it completes against the names of online
		// players.
		return args.length == 2 ? func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z()) : null;
	}

	@Override
	public boolean func_82358_a(String[] args, int index)
	{
		// Marking index 1 as a player slot lets a selector there run the command once for each
		// matching player.
		return index == 1;
	}
}
