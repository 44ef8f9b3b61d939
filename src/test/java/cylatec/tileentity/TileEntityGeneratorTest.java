/*
 * Checks the generator on a server world. Fuel in slot 0 burns at 75 energy a tick and lights the
 * block: the value read at its spot is 8 while it burns and 0 once it goes out. The energy flows
 * into a battery beside it. With nothing to take the energy, it stops at 1000, and its energy,
 * fuel and remaining burn time survive being written to and read back from a tag.
 */
package cylatec.tileentity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.IFuelHandler;
import cpw.mods.fml.common.registry.GameRegistry;
import cylatec.init.MC3Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.WorldServer;
import standin.Host;

public class TileEntityGeneratorTest
{
	private static WorldServer world;

	@BeforeClass
	public static void start()
	{
		Host.startServer(new File("target/run/TileEntityGeneratorTest"));
		world = Host.overworld;
	}

	@Test
	public void burnsFuelLightsUpAndPushesIntoABattery()
	{
		// Registers a burn time of exactly 4 ticks for one item, so the second stage has a known
		// length.
		GameRegistry.registerFuelHandler(new IFuelHandler()
		{
			@Override
			public int getBurnTime(ItemStack fuel)
			{
				return fuel.func_77973_b() == Items.field_151137_ax ? 4 : 0;
			}
		});
		world.func_147465_d(0, 64, 0, MC3Blocks.generator, 0, 3);
		world.func_147465_d(1, 64, 0, MC3Blocks.energytester, 0, 3);
		TileEntityGenerator generator = (TileEntityGenerator) world.func_147438_o(0, 64, 0);
		TileEntityEnergyTester battery = (TileEntityEnergyTester) world.func_147438_o(1, 64, 0);
		generator.func_70299_a(0, new ItemStack(Items.field_151055_y));
		Host.tick(1);
		// The first fuel leaves its slot on the first tick, and 100 more ticks burn it out: 100 ×
		// 75 = 7500 at the battery, with the generator left empty.
		assertEquals(8, world.func_72805_g(0, 64, 0));
		assertNull(generator.func_70301_a(0));
		Host.tick(100);
		assertEquals(0, world.func_72805_g(0, 64, 0));
		assertEquals(100 * 75, battery.getEnergy());
		assertEquals(0, generator.getEnergy());

		generator.func_70299_a(0, new ItemStack(Items.field_151137_ax, 2));
		Host.tick(9);
		// Two items of 4 ticks each add 8 × 75, so the battery holds 100 + 8 = 108 ticks' worth.
		assertEquals(108 * 75, battery.getEnergy());
	}

	@Test
	public void keepsItsEnergyAndFuelThroughSaveAndLoadAndNeverPassesTheMaximum()
	{
		world.func_147465_d(10, 64, 0, MC3Blocks.generator, 0, 3);
		TileEntityGenerator generator = (TileEntityGenerator) world.func_147438_o(10, 64, 0);
		generator.func_70299_a(0, new ItemStack(Items.field_151044_h, 3));
		Host.tick(20);
		assertEquals(1000, generator.getEnergy());
		// A 15th tick would bring 15 × 75 = 1125, past the 1000 cap, so burning pauses after the
		// 14th tick with 1586 of the first coal's 1600 left and two coal still in the slot.
		assertEquals(1600 - 14, generator.burnTime);
		NBTTagCompound tag = new NBTTagCompound();
		generator.func_145841_b(tag);
		// Builds a new generator from the written tag alone.
		TileEntityGenerator loaded = (TileEntityGenerator) TileEntity.func_145827_c(tag);
		assertEquals(1000, loaded.getEnergy());
		assertEquals(2, loaded.func_70301_a(0).field_77994_a);
		assertEquals(1600 - 14, loaded.burnTime);
	}
}
