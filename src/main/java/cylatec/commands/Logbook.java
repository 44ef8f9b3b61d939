/*
 * The command resolves the target player, unlocks one known entry or every entry in his
 * MC3DataPlayer, then sends a MetroidLogPacket so his client's log book matches the server's; an
 * unknown entry fails before any packet is sent.
 */
package cylatec.commands;

import java.util.List;

import cylatec.LogBookEntries;
import cylatec.MC3DataPlayer;
import cylatec.Main;
import cylatec.networking.MetroidLogPacket;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/**
 * /logbook &lt;entry|all&gt; [player]: unlocks a log book entry (a dotted id such as
 * inventory.beams.wave), or all of them, for the player (the sender without one), and sends the
 * player's log book to his client.
 */
public class Logbook extends CommandBase
{

	@Override
	public String func_71517_b()
	{
		return "logbook";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "commands.logbook.usage";
	}

	@Override
	public int func_82362_a()
	{
		return 2;
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args)
	{
		if(args.length < 1)
			throw new WrongUsageException("commands.logbook.usage");
		// The player is resolved before the entry is checked, so a bad player name is reported
		// before a bad entry name.
		EntityPlayerMP player = args.length == 1 ? func_71521_c(sender) : func_82359_c(sender, args[1]);
		List<String> entries = LogBookEntries.getEntries();
		MC3DataPlayer data = MC3DataPlayer.get(player);
		// The word all is tested before the list of entries, so it always means every entry.
		if(args[0].equals("all"))
		{
			for(String entry : entries)
				data.setEntry(entry, true);
		}
		else if(entries.contains(args[0]))
			data.setEntry(args[0], true);
		else
			throw new CommandException("commands.logbook.unknown", args[0]);
		// The packet goes only to the target player, not to the sender, so the target's client
		// receives the updated log book.
		Main.network.sendTo(new MetroidLogPacket(player), player);
		// The success message repeats the first argument as typed, so for all it reports all
		// rather than each entry.
		func_152373_a(sender, this, "commands.logbook.success", args[0], player.func_70005_c_());
	}

	@Override
	public List func_71516_a(ICommandSender sender, String[] args)
	{
		// The first argument completes against the entry ids plus the word all; the second
		// completes against online player names.
		if(args.length == 1)
		{
			List<String> entries = LogBookEntries.getEntries();
			entries.add("all");
			return func_71530_a(args, entries.toArray(new String[entries.size()]));
		}
		return args.length == 2 ? func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z()) : null;
	}

	@Override
	public boolean func_82358_a(String[] args, int index)
	{
		// Index 1 is the player slot, so a selector there runs the command once for each matching
		// player.
		return index == 1;
	}
}
