/*
 * A CommandBase subclass whose handler flips the static MetroidClientEventHandler.justinBailey
 * flag each time it gets exactly the one argument "bailey". Any other arguments pass the usage key
 * to func_152373_a, and this class only ever toggles the flag, never sets it.
 */
package cylatec.client.command;

import java.util.List;

import cylatec.client.MetroidClientEventHandler;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

public class JustinBailey extends CommandBase {

	@Override
	public String func_71517_b()
	{
		return "justin";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "commands.justinbailey.usage";
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args)
	{
		if (args.length == 1 && args[0].equals("bailey"))
		{
			MetroidClientEventHandler.justinBailey=!MetroidClientEventHandler.justinBailey;
		}
		else
        {
            func_152373_a(sender, this, "commands.justinbailey.usage");
        }
	}

	@Override
	public int func_82362_a()
	{
		return 0;
	}

	@SuppressWarnings({ "rawtypes" })
	@Override
	public List func_71516_a(ICommandSender sender, String[] args)
	{
		// Completion offers "bailey" only in the first argument position; every other position
		// gets null.
		if (args.length == 1) return func_71530_a(args, new String[]{"bailey"});
		return null;
	}
}
