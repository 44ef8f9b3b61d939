package cylatec.commands;

import java.util.UUID;

import cylatec.MC3DataPlayer;
import cylatec.entity.item.EntityMetroidShip;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Spawns a new ship for a player who owns one. Any player may use it (func_71519_b).
 */
public class MC3Ship extends CommandBase {

    /**
     * Gets the name of the command
     */
    @Override
public String func_71517_b() {
        return "mc3ship";
    }

    /**
     * Return the required permission level for this command.
     */
    @Override
public int func_82362_a() {
        return 0;
    }

    /**
     * Any sender may use it; the command itself checks for a player who owns a ship.
     */
    @Override
public boolean func_71519_b(ICommandSender sender) {
        return true;
    }

    /**
     * Gets the usage string for the command.
     */
    @Override
public String func_71518_a(ICommandSender sender) {
        return "commands.mc3ship.usage";
    }

    /**
     * Callback for when the command is executed
     */
    @Override
public void func_71515_b(ICommandSender sender, String[] args) {
        if (sender instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) sender;
            if (MC3DataPlayer.get(player).hasShip) {
                double x = sender.func_82114_b().field_71574_a + 0.5;
                double y = sender.func_82114_b().field_71572_b;
                double z = sender.func_82114_b().field_71573_c + 0.5;
                // At least three arguments override the position, and extra arguments are ignored.
                // With fewer, the ship appears at the middle of the player's block.
                if (args.length >= 3) {
                    x = func_110666_a(sender, x, args[0]);
                    y = func_110666_a(sender, y, args[1]);
                    z = func_110666_a(sender, z, args[2]);
                }
                MC3DataPlayer data = MC3DataPlayer.get(player);
                // The stored ship ID is replaced with a new random one on every use. The ship
                // spawned here is tagged with that new ID.
                data.shipID = UUID.randomUUID();
                EntityMetroidShip ship = new EntityMetroidShip(player.field_70170_p);
                ship.func_70012_b(x, y, z, ship.field_70177_z, ship.field_70125_A);
                ship.setOwner(player.func_146103_bH().getId(), player.func_70005_c_());
                ship.setShipUUID(data.shipID);
                // The ship takes the player's stored upgrade tag.
                ship.setShipTag(data.shipUpgrades);
                ship.setVersion((byte) 1);
                player.field_70170_p.func_72838_d(ship);
                func_152373_a(sender, this, "commands.mc3ship.success");
            } else {
                func_152373_a(sender, this, "commands.noship");
            }
        } else {
            // Non-player senders such as the console are refused, because a ship needs an owning
            // player.
            func_152373_a(sender, this, "commands.player");
        }
    }
}
