package cylatec.commands;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentTranslation;

/**
 * /id: tells the player the name, numeric id and damage of the item he holds (a held block gives
 * the block's id), the values the configuration asks for.
 */
public class ID extends CommandBase
{

	@Override
	public String func_71517_b()
	{
		return "id";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "commands.id.usage";
	}

	@Override
	public int func_82362_a()
	{
		return 0;
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args)
	{
		EntityPlayerMP player = func_71521_c(sender);
		ItemStack stack = player.func_70694_bm();
		if(stack == null)
			throw new CommandException("commands.id.none");
		Item item = stack.func_77973_b();
		sender.func_145747_a(new ChatComponentTranslation("commands.id.item", Item.field_150901_e.func_148750_c(item), Item.func_150891_b(item), stack.func_77960_j()));
	}
}
