/*
 * Checks the battery block on a server world against an energy cell from another mod's API, whose
 * damage is its charge. The tests cover draining cells in slot 0 and charging them in slot 1, and
 * passing energy to a battery next to it. They also check the limit of 200 per call, the 100000
 * maximum, and a charge carried into the block by the placed item and out by the dropped one.
 */
package cylatec.tileentity;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

import cofh.api.energy.IEnergyContainerItem;
import cylatec.init.MC3Blocks;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.ForgeDirection;
import standin.Host;

public class TileEntityEnergyTesterTest
{
	/** Another mod's energy cell: its damage is the energy it holds, up to 1000. */
	static class Cell extends Item implements IEnergyContainerItem
	{
		public int receiveEnergy(ItemStack cell, int max, boolean simulate)
		{
			// Takes no more than the room left below 1000; a simulate call reports the amount
			// without changing the damage.
			int n = Math.min(max, 1000 - cell.func_77960_j());
			if (!simulate) cell.func_77964_b(cell.func_77960_j() + n);
			return n;
		}

		public int extractEnergy(ItemStack cell, int max, boolean simulate)
		{
			// Gives at most the damage it holds, so an empty cell returns 0.
			int n = Math.min(max, cell.func_77960_j());
			if (!simulate) cell.func_77964_b(cell.func_77960_j() - n);
			return n;
		}

		public int getEnergyStored(ItemStack cell)
		{
			return cell.func_77960_j();
		}

		public int getMaxEnergyStored(ItemStack cell)
		{
			return 1000;
		}
	}

	private static WorldServer world;

	@BeforeClass
	public static void start()
	{
		Host.startServer(new File("target/run/TileEntityEnergyTesterTest"));
		world = Host.overworld;
	}

	/**
	 * Each test uses its own x, so its batteries never sit beside another test's.
	 */
	private static TileEntityEnergyTester battery(int x)
	{
		world.func_147465_d(x, 64, 0, MC3Blocks.energytester, 0, 3);
		return (TileEntityEnergyTester) world.func_147438_o(x, 64, 0);
	}

	@Test
	public void drainsAndChargesCellsAndPushesOnButNotBack()
	{
		Cell cell = new Cell();
		TileEntityEnergyTester first = battery(0), second = battery(1);
		ItemStack full = new ItemStack(cell, 1, 1000), empty = new ItemStack(cell, 1, 0);
		first.func_70299_a(0, full);
		Host.tick(1);
		// One tick moves 100 out of the full cell, so its damage falls from 1000 to 900.
		assertEquals(100, first.getEnergy());
		assertEquals(900, full.func_77960_j());
		Host.tick(10);
		// Ten more ticks empty the cell, and first passes everything on, ending at 0, while second
		// at x 1 holds all 1000.
		assertEquals(0, full.func_77960_j());
		assertEquals(0, first.getEnergy());
		assertEquals(1000, second.getEnergy());

		second.func_70299_a(1, empty);
		// With an empty cell in slot 1, second's 1000 falls by 200 in one tick: 100 goes into the
		// cell and 100 goes to first.
		Host.tick(1);
		assertEquals(100, empty.func_77960_j());
		assertEquals(100, first.getEnergy());
		assertEquals(800, second.getEnergy());
	}

	@Test
	public void movesAtMost200ACallAndNeverPassesItsMaximum()
	{
		EntityPlayerMP player = Host.login("Steve");
		TileEntityEnergyTester battery = battery(10);
		// A request of 500 is cut to 200 both ways.
		assertEquals(200, battery.receiveEnergy(ForgeDirection.UP, 500, false));
		assertEquals(200, battery.extractEnergy(ForgeDirection.UP, 500, false));

		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74768_a("Energy", 99950);
		ItemStack item = new ItemStack(MC3Blocks.energytester);
		item.func_77982_d(tag);
		// The item's "Energy" tag of 99950 becomes the placed battery's charge, so only 50 more
		// fit under 100000.
		item.func_77973_b().func_77648_a(item, player, world, 20, 64, 0, 1, 0.5F, 1F, 0.5F);
		battery = (TileEntityEnergyTester) world.func_147438_o(20, 64, 0);
		assertEquals(50, battery.receiveEnergy(ForgeDirection.UP, 200, false));
		assertEquals(0, battery.receiveEnergy(ForgeDirection.UP, 200, false));
		assertEquals(100000, battery.getEnergy());

		world.func_147468_f(20, 64, 0);
		// The drop is the newest entry in the world's loaded entity list, and its tag keeps the
		// full 100000.
		EntityItem dropped = (EntityItem) world.field_72996_f.get(world.field_72996_f.size() - 1);
		assertEquals(100000, dropped.func_92059_d().func_77978_p().func_74762_e("Energy"));
	}
}
