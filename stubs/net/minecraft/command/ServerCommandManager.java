// Stand-in for the game's ServerCommandManager (Minecraft), not the game's code.
package net.minecraft.command;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.EnumChatFormatting;

/** The server's commands (no vanilla ones here); it reports command results to the operators. */
public class ServerCommandManager extends CommandHandler implements IAdminCommand
{
	public ServerCommandManager()
	{
		CommandBase.func_71529_a(this);
	}

	@Override
	public void func_152372_a(ICommandSender sender, ICommand command, int flags, String key, Object... args)
	{
		MinecraftServer server = MinecraftServer.func_71276_C();
		ChatComponentTranslation admin = new ChatComponentTranslation("chat.type.admin", sender.func_70005_c_(), new ChatComponentTranslation(key, args));
		// Gray only; the game also sets italic.
		admin.func_150256_b().func_150238_a(EnumChatFormatting.GRAY);
		for (Object o : server.func_71203_ab().field_72404_b)
		{
			EntityPlayerMP player = (EntityPlayerMP) o;
			if (player != sender && server.func_71203_ab().func_152596_g(player.func_146103_bH())) player.func_145747_a(admin);
		}
		if (sender != server) server.func_145747_a(admin);
		if ((flags & 1) != 1) sender.func_145747_a(new ChatComponentTranslation(key, args));
	}
}
