/*
 * Checks the energy pipe on a server world. A row of three pipes between a generator and a battery
 * passes on what the generator makes and keeps none of it. A pipe joins only on the sides where a
 * neighbour takes or gives energy, or where that neighbour allows pipes. Each test builds its
 * blocks at its own x positions in the shared overworld, so they don't touch.
 */
package cylatec.tileentity;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

import cylatec.init.MC3Blocks;
import cylatec.tileentity.transport.TileEntityEnergyPipe;
import cylatec.tileentity.transport.TileEntityPipe;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldServer;
import standin.Host;

public class TileEntityEnergyPipeTest
{
	private static WorldServer world;

	@BeforeClass
	public static void start()
	{
		Host.startServer(new File("target/run/TileEntityEnergyPipeTest"));
		world = Host.overworld;
	}

	@Test
	public void pipesCarryEnergyFromAGeneratorToABattery()
	{
		world.func_147465_d(0, 64, 0, MC3Blocks.generator, 0, 3);
		for (int x = 1; x <= 3; x++) world.func_147465_d(x, 64, 0, MC3Blocks.energyPipe, 0, 3);
		world.func_147465_d(4, 64, 0, MC3Blocks.energytester, 0, 3);
		((TileEntityGenerator) world.func_147438_o(0, 64, 0)).func_70299_a(0, new ItemStack(Items.field_151044_h));
		// After 21 ticks the battery holds 20 ticks' worth at 75 each (1500), so one tick passes
		// before the first energy reaches it.
		Host.tick(21);
		assertEquals(20 * 75, ((TileEntityEnergyTester) world.func_147438_o(4, 64, 0)).getEnergy());
		for (int x = 1; x <= 3; x++) assertEquals(0, ((TileEntityEnergyPipe) world.func_147438_o(x, 64, 0)).getEnergy());
	}

	@Test
	public void connectsOnlyToWhatTakesOrGivesEnergyAndToPipesThatAllowIt()
	{
		// around the pipe: a battery west, stone east, a chest north, another pipe south, the mining laser below (its top allows power pipes)
		world.func_147465_d(20, 64, 0, MC3Blocks.energyPipe, 0, 3);
		world.func_147465_d(19, 64, 0, MC3Blocks.energytester, 0, 3);
		world.func_147465_d(21, 64, 0, Blocks.field_150348_b, 0, 3);
		world.func_147465_d(20, 64, -1, Blocks.field_150486_ae, 0, 3);
		world.func_147465_d(20, 64, 1, MC3Blocks.energyPipe, 0, 3);
		world.func_147465_d(20, 63, 0, MC3Blocks.miningLaser, 0, 3);
		// a pipe beside the laser is refused by it
		world.func_147465_d(21, 63, 0, MC3Blocks.energyPipe, 0, 3);
		Host.tick(1);
		// Each bit is 1 << the side's ForgeDirection ordinal: 1 is DOWN (the laser), 8 is SOUTH
		// (the other pipe) and 16 is WEST (the battery), while the stone and the chest add
		// nothing.
		assertEquals(1 | 8 | 16, ((TileEntityPipe) world.func_147438_o(20, 64, 0)).connections);
		// The laser is west of this pipe, so the laser's refusal shows as bit 16 staying clear.
		assertEquals(0, ((TileEntityPipe) world.func_147438_o(21, 63, 0)).connections & 16);
	}
}
