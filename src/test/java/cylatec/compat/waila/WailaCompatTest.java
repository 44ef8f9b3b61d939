/*
 * Starts a server with WAILA loaded and checks the energy tooltip. The mod sends one register
 * message, whose callback adds the mc3.energy option and a body provider for IEnergyStorage
 * blocks, and that provider then writes stored and maximum energy for an energy tester.
 */
package cylatec.compat.waila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.event.FMLInterModComms;
import cpw.mods.fml.common.event.FMLInterModComms.IMCMessage;

import cylatec.init.MC3Blocks;
import cylatec.tileentity.IEnergyStorage;
import cylatec.tileentity.TileEntityEnergyTester;

import mcp.mobius.waila.api.impl.ModuleRegistrar;

import net.minecraft.init.Blocks;

import standin.Host;

/** With WAILA loaded, the IMC registration, its callback, and the energy line of an energy store's tooltip. */
public class WailaCompatTest
{
	@BeforeClass
	public static void start()
	{
		System.setProperty("standin.mods", "Waila");
		Host.startServer(new File("target/run/WailaCompatTest"));
	}

	@Test
	public void callbackRegistersTheEnergyReadout()
	{
		List<IMCMessage> messages = FMLInterModComms.messagesFor("Waila");
		assertEquals(1, messages.size());
		assertEquals("register", messages.get(0).key);

		ModuleRegistrar waila = ModuleRegistrar.instance();
		// The option is registered under the mc3 group and starts enabled.
		assertEquals(Arrays.asList("mc3", true), Arrays.asList(waila.configs.get("mc3.energy")));
		assertTrue(waila.bodyBlockProviders.get(IEnergyStorage.class).get(0) instanceof EnergyStorageDataProvider);

		Host.overworld.func_147465_d(3, 64, 3, MC3Blocks.energytester, 0, 3);
		((TileEntityEnergyTester) Host.overworld.func_147438_o(3, 64, 3)).setEnergyStored(1234);
		// 1234 is the stored amount set just above, and 100000 is the tester's capacity.
		assertEquals(Arrays.asList("Energy: 1234 / 100000"), waila.getBody(Host.overworld, 3, 64, 3));
		Host.overworld.func_147465_d(4, 64, 3, Blocks.field_150348_b, 0, 3);
		// Stone has no provider, so its body stays empty.
		assertEquals(Collections.emptyList(), waila.getBody(Host.overworld, 4, 64, 3));

		// Turning the option off in the shared registrar empties the tester's body too, so this
		// step comes last.
		waila.configs.get("mc3.energy")[1] = false;
		assertEquals(Collections.emptyList(), waila.getBody(Host.overworld, 3, 64, 3));
	}
}
