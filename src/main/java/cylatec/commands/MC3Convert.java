/*
 * Converts nearby entities through DimensionHandler.convert, choosing them by a sphere around a
 * centre or by a box between two corners. Each entity's name is matched against a comma-separated
 * type list, or against DimensionHandler.getTypes() when no list is given. The argument layout
 * depends on the count: 1 is radius; 2 is radius, types; 4 is x y z radius; 5 is x y z radius
 * types; 6 is two corners; 7 is two corners, types. Results are reported as success and failure
 * counts, or as a none message.
 */
package cylatec.commands;

import java.util.ArrayList;
import java.util.List;

import cylatec.dimensions.DimensionHandler;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class MC3Convert extends CommandBase {

    @Override
    public String func_71517_b() {
        return "mc3convert";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "commands.mc3convert.usage";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // Argument counts of 0, 3, and 8 or more are rejected.
        if (args.length != 1 && args.length != 2 && !(args.length >= 4 && args.length <= 7)) {
            throw new WrongUsageException("commands.mc3convert.usage");
        }
        World world = sender.func_130014_f_();
        String[] types = DimensionHandler.getTypes();
        List<Entity> entities = new ArrayList<Entity>();
        // With two corners, in any order, the box between them is used, with no distance
        // filtering. A seventh argument replaces the default type list.
        if (args.length >= 6) {
            double x0 = func_110666_a(sender, sender.func_82114_b().field_71574_a + 0.5D, args[0]);
            double y0 = func_110666_a(sender, sender.func_82114_b().field_71572_b, args[1]);
            double z0 = func_110666_a(sender, sender.func_82114_b().field_71573_c + 0.5D, args[2]);
            double x1 = func_110666_a(sender, sender.func_82114_b().field_71574_a + 0.5D, args[3]);
            double y1 = func_110666_a(sender, sender.func_82114_b().field_71572_b, args[4]);
            double z1 = func_110666_a(sender, sender.func_82114_b().field_71573_c + 0.5D, args[5]);
            AxisAlignedBB range = AxisAlignedBB.func_72330_a(Math.min(x0, x1), Math.min(y0, y1), Math.min(z0, z1), Math.max(x0, x1), Math.max(y0, y1), Math.max(z0, z1));
            entities = world.func_72839_b(null, range);
            if (args.length == 7) {
                types = args[6].split(",");
            }
        } else {
            // The centre defaults to the sender's position, with 0.5 added to x and z.
            double x = sender.func_82114_b().field_71574_a + 0.5D;
            double y = sender.func_82114_b().field_71572_b;
            double z = sender.func_82114_b().field_71573_c + 0.5D;
            if (args.length >= 4) {
                x = func_110666_a(sender, x, args[0]);
                y = func_110666_a(sender, y, args[1]);
                z = func_110666_a(sender, z, args[2]);
                if (args.length == 5) {
                    types = args[4].split(",");
                }
            } else if (args.length == 2) {
                types = args[1].split(",");
            }
            // The radius is args[3] in the 4- and 5-argument forms and args[0] otherwise; abs
            // turns -5 into 5. The box of side 2r only narrows the query, and the loop below trims
            // it down to the sphere.
            double r = Math.abs(func_82363_b(sender, args[args.length >= 4 ? 3 : 0]));
            AxisAlignedBB range = AxisAlignedBB.func_72330_a(x - r, y - r, z - r, x + r, y + r, z + r);
            // r is squared to match the comparison below, so a radius of 10 becomes 100.
            r *= r;
            List<Entity> collected = world.func_72839_b(null, range);
            for (Entity entity : collected) {
                if (entity.func_70092_e(x, y, z) <= r) {
                    entities.add(entity);
                }
            }
        }
        int converted = 0;
        int failed = 0;
        for (Entity entity : entities) {
            String entityName = MC3EntityHelper.getEntityString(entity);
            // An entity whose name comes back null can't match any type and is skipped.
            if (entityName == null) continue;
            for (String type: types) {
                // Matching is exact and case sensitive. The break stops at the first match, so a
                // type listed twice can't convert the same entity twice.
                if (entityName.equals(type)) {
                    Object result = DimensionHandler.convert(entity, world);
                    // A null result from convert counts as a failure.
                    if (result != null) {
                        converted++;
                    }
                    else {
                        failed++;
                    }
                    break;
                }
            }
        }
        if (converted > 0 || failed > 0) {
            if (converted > 0) {
                func_152373_a(sender, this, "commands.mc3convert.success", new Object[] {converted});
            }
            if (failed > 0) {
                func_152373_a(sender, this, "commands.mc3convert.failure", new Object[] {failed});
            }
        }
        else {
            func_152373_a(sender, this, "commands.mc3convert.none");
        }
    }
    
    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        // Type suggestions are offered only at the positions that hold the type list: the second,
        // fifth and seventh argument.
        return args.length != 2 && args.length != 5 && args.length != 7 ?
               null : func_71530_a(args, DimensionHandler.getTypes());
    }
}
