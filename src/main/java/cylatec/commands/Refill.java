/*
 * Refills a player's suit energy and the missile and power bomb ammo on Beam items. The first
 * argument picks energy, missiles or powerbombs alone; any other value, such as all, or no
 * argument at all, refills all three. The second argument names the target player, and without it
 * the target comes from the sender. Each kind of refill sends its own message only when something
 * was actually refilled.
 */
package cylatec.commands;

import java.util.List;

import cylatec.api.item.IItemUpgradable;
import cylatec.armor.MetroidArmorHelper;
import cylatec.init.MC3Items;
import cylatec.items.Beam;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;

@SuppressWarnings("rawtypes")
public class Refill extends CommandBase {
    private static final String __OBFID = "CL_00000218";

    /**
     * Gets the name of the command
     */
    public String func_71517_b()
    {
        return "refill";
    }

    /**
     * Gets the usage string for the command.
     */
    public String func_71518_a(ICommandSender sender)
    {
        return "commands.refill.usage";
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
    public void func_71515_b(ICommandSender sender, String[] args) {
        // args[1] holds the player name, so with zero or one argument func_71521_c(sender)
        // supplies the target.
        EntityPlayerMP player = args.length <= 1 ? func_71521_c(sender) : func_82359_c(sender, args[1]);
        boolean energy = true;
        boolean missiles = true;
        boolean powerbombs = true;
        if (args.length >= 1) {
            if (args[0].equals("energy")) {
                missiles = false;
                powerbombs = false;
            }
            else if (args[0].equals("missiles")) {
                energy = false;
                powerbombs = false;
            }
            else if (args[0].equals("powerbombs")) {
                missiles = false;
                energy = false;
            }
        }
        if (energy) {
            ItemStack boots = player.func_82169_q(0);
            ItemStack leggings = player.func_82169_q(1);
            ItemStack chestplate = player.func_82169_q(2);
            ItemStack helmet = player.func_82169_q(3);
            // Energy is refilled only when all four armour slots, 0 to 3, hold Metroid armour, and
            // only the chestplate's energy is reset.
            if (MetroidArmorHelper.isMetroidArmor(boots) && MetroidArmorHelper.isMetroidArmor(leggings) &&
            		MetroidArmorHelper.isMetroidArmor(chestplate) && MetroidArmorHelper.isMetroidArmor(helmet)) {
                MetroidArmorHelper.resetEnergy(chestplate);
                func_152373_a(sender, this, "commands.refill.energy", player.func_70005_c_());
            }
        }
        if (missiles) {
            boolean found = false;
            // Every inventory slot is scanned, and each Beam stack with the missile upgrade is set
            // to its own maximum; a single message covers them all.
            for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
                ItemStack stack = player.field_71071_by.func_70301_a(i);
                // The upgrade check goes through MC3Items.beam cast to IItemUpgradable, while the
                // instanceof test looks at the stack's own item.
                if (stack != null && stack.func_77973_b() instanceof Beam && ((IItemUpgradable) MC3Items.beam).hasUpgrade(stack, "missile")) {
                    Beam.setMissiles(stack, Beam.getMaxMissiles(stack));
                    found = true;
                }
            }
            if (found) {
                func_152373_a(sender, this, "commands.refill.missiles", player.func_70005_c_());
            }
        }
        if (powerbombs) {
            boolean found = false;
            for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
                ItemStack stack = player.field_71071_by.func_70301_a(i);
                // This is the same scan as for missiles, keyed on the powerbomb upgrade.
                if (stack != null && stack.func_77973_b() instanceof Beam && ((IItemUpgradable) MC3Items.beam).hasUpgrade(stack, "powerbomb")) {
                    Beam.setPowerBombs(stack, Beam.getMaxPowerBombs(stack));
                    found = true;
                }
            }
            if (found) {
                func_152373_a(sender, this, "commands.refill.powerbombs", player.func_70005_c_());
            }
        }
    }

    public List func_71516_a(ICommandSender sender, String[] args)
    {
        if (args.length == 1) {
        	 // These are the first-argument suggestions; all is not matched in func_71515_b, so it
        	 // falls through to refilling everything.
        	 return func_71530_a(args, new String[]{"all", "missiles", "energy", "powerbombs"});
        }
        else if (args.length == 2) {
            return func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z());
        } else {
        	return null;
        }
    }

    @SuppressWarnings("rawtypes")
	public boolean func_82358_a(String[] par1ArrayOfStr, int par2)
    {
        // Returns true only for index 1, the position func_71515_b reads the player name from.
        return par2 == 1;
    }
}
