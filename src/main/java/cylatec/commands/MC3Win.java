package cylatec.commands;

import java.util.List;

import cylatec.Main;
import cylatec.networking.MetroidWinGamePacket;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/**
 * /mc3win [player] [branch]: the player (the sender without one) has won and is shown the credits
 * of the given branch (0 to 2, default 0). He is marked as the game marks a player who leaves the
 * End, so that closing the credits respawns him (MetroidRespawnPacket).
 */
public class MC3Win extends CommandBase
{

	@Override
	public String func_71517_b()
	{
		return "mc3win";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "commands.mc3win.usage";
	}

	@Override
	public int func_82362_a()
	{
		return 2;
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args)
	{
		// With no arguments the sender must be a player.
		EntityPlayerMP player = args.length == 0 ? func_71521_c(sender) : func_82359_c(sender, args[0]);
		// A branch outside 0 to 2 is refused; without one it is 0.
		int branch = args.length >= 2 ? func_71532_a(sender, args[1], 0, 2) : 0;
		// Set before the credits are sent, so the flag is already in place when they close.
		player.field_71136_j = true;
		Main.network.sendTo(new MetroidWinGamePacket(branch), player);
		func_152373_a(sender, this, "commands.mc3win.success", player.func_70005_c_());
	}

	@Override
	public List func_71516_a(ICommandSender sender, String[] args)
	{
		return args.length == 1 ? func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z()) : null;
	}

	@Override
	public boolean func_82358_a(String[] args, int index)
	{
		// Only the first argument is a player, so only it may be a selector.
		return index == 0;
	}
}
