// Stand-in for the game's CommandBase (Minecraft), not the game's code.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public abstract class CommandBase implements ICommand
{
	private static IAdminCommand theAdmin;

	/** getRequiredPermissionLevel */
	public int func_82362_a()
	{
		return 4;
	}

	@Override
	public List func_71514_a()
	{
		return null;
	}

	@Override
	public boolean func_71519_b(ICommandSender sender)
	{
		return sender.func_70003_b(func_82362_a(), func_71517_b());
	}

	@Override
	public List func_71516_a(ICommandSender sender, String[] args)
	{
		return null;
	}

	@Override
	public boolean func_82358_a(String[] args, int index)
	{
		return false;
	}

	/** parseInt */
	public static int func_71526_a(ICommandSender sender, String s)
	{
		try
		{
			return Integer.parseInt(s);
		}
		catch (NumberFormatException e)
		{
			throw new NumberInvalidException("commands.generic.num.invalid", s);
		}
	}

	/** parseIntWithMin */
	public static int func_71528_a(ICommandSender sender, String s, int min)
	{
		return func_71532_a(sender, s, min, Integer.MAX_VALUE);
	}

	/** parseIntBounded */
	public static int func_71532_a(ICommandSender sender, String s, int min, int max)
	{
		int i = func_71526_a(sender, s);
		if (i < min) throw new NumberInvalidException("commands.generic.num.tooSmall", i, min);
		if (i > max) throw new NumberInvalidException("commands.generic.num.tooBig", i, max);
		return i;
	}

	/** parseDouble */
	public static double func_82363_b(ICommandSender sender, String s)
	{
		try
		{
			double d = Double.parseDouble(s);
			if (Double.isInfinite(d) || Double.isNaN(d)) throw new NumberInvalidException("commands.generic.num.invalid", s);
			return d;
		}
		catch (NumberFormatException e)
		{
			throw new NumberInvalidException("commands.generic.num.invalid", s);
		}
	}

	/**
	 * func_110666_a: a coordinate, "~" meaning relative to base; a whole number without "~" is
	 * put in the middle of its block (+0.5).
	 */
	public static double func_110666_a(ICommandSender sender, double base, String s)
	{
		boolean relative = s.startsWith("~");
		if (relative && Double.isNaN(base)) throw new NumberInvalidException("commands.generic.num.invalid", base);
		double d = relative ? base : 0.0D;
		if (!relative || s.length() > 1)
		{
			boolean decimal = s.contains(".");
			if (relative) s = s.substring(1);
			d += func_82363_b(sender, s);
			if (!decimal && !relative) d += 0.5D;
		}
		// Unlike the game, which rejects a coordinate outside ±30,000,000 with an error, this stub
		// returns any value.
		return d;
	}

	/** getCommandSenderAsPlayer */
	public static EntityPlayerMP func_71521_c(ICommandSender sender)
	{
		if (sender instanceof EntityPlayerMP) return (EntityPlayerMP) sender;
		throw new PlayerNotFoundException("You must specify which player you wish to perform this action on.");
	}

	/** getPlayer: an online player by name */
	public static EntityPlayerMP func_82359_c(ICommandSender sender, String name)
	{
		// Unlike the game, which first tries a target selector such as @p, this stub only looks
		// the name up in the player list.
		EntityPlayerMP player = MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(name);
		if (player == null) throw new PlayerNotFoundException();
		return player;
	}

	/** doesStringStartWith: ignoring case */
	public static boolean func_71523_a(String start, String s)
	{
		return s.regionMatches(true, 0, start, 0, start.length());
	}

	/** getListOfStringsMatchingLastWord */
	public static List func_71530_a(String[] args, String... options)
	{
		String last = args[args.length - 1];
		List<String> list = new ArrayList<String>();
		for (String option : options)
		{
			if (func_71523_a(last, option)) list.add(option);
		}
		return list;
	}

	/** setAdminCommander */
	public static void func_71529_a(IAdminCommand admin)
	{
		theAdmin = admin;
	}

	/** func_152373_a (notifyAdmins): the result message to the sender and the operators */
	public static void func_152373_a(ICommandSender sender, ICommand command, String key, Object... args)
	{
		func_152374_a(sender, command, 0, key, args);
	}

	/** func_152374_a: as func_152373_a with flags (1: not to the sender) */
	public static void func_152374_a(ICommandSender sender, ICommand command, int flags, String key, Object... args)
	{
		if (theAdmin != null) theAdmin.func_152372_a(sender, command, flags, key, args);
	}

	/** compareTo: by name */
	public int compareTo(ICommand other)
	{
		return func_71517_b().compareTo(other.func_71517_b());
	}

	@Override
	public int compareTo(Object other)
	{
		return compareTo((ICommand) other);
	}
}
