/*
 * The command builds the spawn position from the sender's block coordinates, replaces it with
 * parsed coordinates when they are given, creates the entity from its prefixed list name and adds
 * it to the sender's world; completion offers every registered name carrying the prefix, with the
 * prefix cut off.
 */
package cylatec.commands;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.world.World;

/**
 * /mc3summon &lt;name&gt; [x y z]: spawns one of the mod's registered entities, by the name it is
 * registered under (e.g. cacatac), at the sender's block or at the given coordinates.
 */
public class MC3Summon extends CommandBase
{

	/** The prefix the mod's entities carry in the entity list. */
	private static final String PREFIX = "mc3.";

	@Override
	public String func_71517_b()
	{
		return "mc3summon";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "commands.mc3summon.usage";
	}

	@Override
	public int func_82362_a()
	{
		return 2;
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args)
	{
		// Only one or four arguments are accepted: a name alone, or a name with all three
		// coordinates.
		if(args.length != 1 && args.length != 4)
			throw new WrongUsageException("commands.mc3summon.usage");
		// Adding 0.5 centres the spawn on the sender's block horizontally, while y stays at the
		// bottom of the block.
		double x = sender.func_82114_b().field_71574_a + 0.5D;
		double y = sender.func_82114_b().field_71572_b;
		double z = sender.func_82114_b().field_71573_c + 0.5D;
		if(args.length == 4)
		{
			// func_110666_a uses the centred value as the base for ~, so ~2 at block x 10 gives
			// 10.5 + 2 = 12.5, and a plain whole number such as 5 also gains 0.5, giving 5.5.
			x = func_110666_a(sender, x, args[1]);
			y = func_110666_a(sender, y, args[2]);
			z = func_110666_a(sender, z, args[3]);
		}
		World world = sender.func_130014_f_();
		// func_75620_a returns null for a name the entity list does not hold, and the next check
		// turns that into an error message.
		Entity entity = EntityList.func_75620_a(PREFIX + args[0], world);
		if(entity == null)
			throw new CommandException("commands.mc3summon.unknown", args[0]);
		// The entity keeps the yaw and pitch it was created with; only its position changes.
		entity.func_70012_b(x, y, z, entity.field_70177_z, entity.field_70125_A);
		world.func_72838_d(entity);
		func_152373_a(sender, this, "commands.mc3summon.success", args[0]);
	}

	@Override
	public List func_71516_a(ICommandSender sender, String[] args)
	{
		if(args.length != 1)
			return null;
		List<String> names = new ArrayList<String>();
		// Every key that does not start with mc3. is skipped, so vanilla entities and other mods'
		// entities are not offered.
		for(Object key : EntityList.field_75625_b.keySet())
			if(((String)key).startsWith(PREFIX))
				names.add(((String)key).substring(PREFIX.length()));
		return func_71530_a(args, names.toArray(new String[names.size()]));
	}
}
