/*
 * Reports where ships are by visiting every EntityMetroidShip in every server world. With a player
 * argument, only ships for which belongsToPlayer returns true are reported. Each match sends one
 * chat line with the entity's field_71093_bK value and its three position fields.
 */
package cylatec.commands;

import java.util.List;

import cylatec.entity.item.EntityMetroidShip;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.world.WorldServer;

public class Ships extends CommandBase
{
    private static final String __OBFID = "CL_00000218";

    /**
     * Gets the name of the command
     */
    public String func_71517_b()
    {
        return "ships";
    }

    /**
     * Gets the usage string for the command.
     */
    public String func_71518_a(ICommandSender sender)
    {
        return "commands.ships.usage";
    }

    /**
     * Return the required permission level for this command.
     */
    public int func_82362_a()
    {
        return 2;
    }

    /**
     * Callback for when the command is executed
     */
    public void func_71515_b(ICommandSender sender, String[] args)
    {
        // With no argument, player stays null, and every ship is listed.
        EntityPlayerMP player = args.length == 0 ? null : func_82359_c(sender, args[0]);

        for (WorldServer world : MinecraftServer.func_71276_C().field_71305_c) {
            for (Object o : world.field_72996_f) {
                Entity entity = (Entity) o;
                if (entity instanceof EntityMetroidShip) {
                    if (player == null || ((EntityMetroidShip) entity).belongsToPlayer(player)) {
                        if (player == null) {
                            // A ship with a null owner uses msg.shiploc, which has no name slot;
                            // any other ship passes its stored owner name first.
                            String owner = ((EntityMetroidShip) entity).getOwner();
                            sender.func_145747_a(owner == null ? new ChatComponentTranslation("msg.shiploc", entity.field_71093_bK, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v) :
                            	new ChatComponentTranslation("msg.shiplocplayer", owner, entity.field_71093_bK, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v));
                        }
                        else {
                        	// When a player is given, the name shown is that player's current
                        	// name, not the ship's stored owner.
                        	sender.func_145747_a(new ChatComponentTranslation("msg.shiplocplayer", player.func_70005_c_(), entity.field_71093_bK, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v));
                        }
                    }
                }
            }
        }
    }

    public List func_71516_a(ICommandSender sender, String[] args)
    {
        // Player names are suggested only for the first argument.
        return args.length == 1 ? func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z()) : null;
    }

    @SuppressWarnings("rawtypes")
	public boolean func_82358_a(String[] args, int index)
    {
        // Index 0 is the position func_71515_b reads the player name from.
        return index == 0;
    }
}
