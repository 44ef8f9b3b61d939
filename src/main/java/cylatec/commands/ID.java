/*
 * The command traces a ray five blocks out from the player's eyes along his look vector, then
 * reports the hit block and the held stack as separate chat messages; it fails only when both are
 * absent.
 */
package cylatec.commands;

import net.minecraft.block.Block;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * /id: tells the player the name, numeric id and metadata of the block he looks at (within 5
 * blocks) and of the item he holds: the values the configuration asks for (the x-ray blocks).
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
		// Level 0 lets any player run the command.
		return 0;
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args)
	{
		// func_71521_c throws when the sender is not a player, so the console and command blocks
		// cannot use this command.
		EntityPlayerMP player = func_71521_c(sender);
		World world = player.field_70170_p;
		// The ray starts at eye height rather than at the feet, so it follows the player's line of
		// sight.
		Vec3 eyes = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
		Vec3 look = player.func_70676_i(1.0F);
		// The look vector has unit length, so scaling it by 5 puts the end point five blocks away;
		// func_72933_a returns null when no block lies on that segment.
		MovingObjectPosition hit = world.func_72933_a(eyes, eyes.func_72441_c(look.field_72450_a * 5.0D, look.field_72448_b * 5.0D, look.field_72449_c * 5.0D));
		ItemStack stack = player.func_70694_bm();
		// Having neither a block nor an item is the only error; when only one is present, only its
		// message is sent.
		if(hit == null && stack == null)
			throw new CommandException("commands.id.none");
		if(hit != null)
		{
			Block block = world.func_147439_a(hit.field_72311_b, hit.field_72312_c, hit.field_72309_d);
			// The message carries the block's registry name, its numeric id and the metadata at
			// the hit position.
			sender.func_145747_a(new ChatComponentTranslation("commands.id.block", Block.field_149771_c.func_148750_c(block), Block.func_149682_b(block), world.func_72805_g(hit.field_72311_b, hit.field_72312_c, hit.field_72309_d)));
		}
		if(stack != null)
		{
			Item item = stack.func_77973_b();
			// For the item, the stack's damage value stands as its metadata.
			sender.func_145747_a(new ChatComponentTranslation("commands.id.item", Item.field_150901_e.func_148750_c(item), Item.func_150891_b(item), stack.func_77960_j()));
		}
	}
}
