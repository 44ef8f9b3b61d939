package cylatec.client;

import static cylatec.client.ClientStartTest.click;
import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.client.FMLClientHandler;

import cylatec.CommonProxy;
import cylatec.MC3DataPlayer;
import cylatec.MetroidTickHandler;
import cylatec.client.gui.GuiLogBook;
import cylatec.client.gui.GuiMetroidOptions;
import standin.Host;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.entity.player.EntityPlayerMP;

/** The mod's screens and the menu buttons MetroidTickHandler adds, clicked at the GUI scale (427 x 240). */
public class ScreensTest
{
	/**
	 * Server-side player of the integrated game, used to check whether items are still sent to it.
	 */
	private static EntityPlayerMP player;
	private static Minecraft mc;

	@BeforeClass
	public static void start() throws Exception
	{
		player = ClientStartTest.startClient("ScreensTest");
		mc = Minecraft.func_71410_x();
	}

	/**
	 * Label of the button at this index on the open screen, in the order the screen added its
	 * buttons.
	 */
	private static String label(int index) throws Exception
	{
		return ((GuiButton) ClientStartTest.buttons(mc.field_71462_r).get(index)).field_146126_j;
	}

	/** The lines of the log book's page. */
	private static List<?> page() throws Exception
	{
		// getDeclaredField finds the field only if GuiLogBook itself declares it, not a
		// superclass.
		Field text = GuiLogBook.class.getDeclaredField("text");
		text.setAccessible(true);
		return (List<?>) text.get(mc.field_71462_r);
	}

	@Test
	public void logBookCategoriesPageByNineLockedEntriesHideAndBackGoesUp() throws Exception
	{
		// Space Jump is unlocked first, so on its page it shows by name while the other entries
		// stay "??????".
		MC3DataPlayer.get(mc.field_71439_g).setEntry("inventory.upgrades.spacejump", true);
		mc.func_147108_a(new GuiLogBook());
		assertEquals(Arrays.asList("[C]Log Book", "Choose a category on the left."), page());
		assertEquals("log.inventory", label(1));
		click(10, 25); // inventory (rows of 20 from the top: up, nine entries, down, back)
		click(10, 65); // its third: upgrades, twelve entries
		assertEquals("??????", label(1));
		// Twelve entries page as nine, then three; the page's empty slots read "------".
		click(10, 205); // down: the tenth to the twelfth
		assertEquals(Arrays.asList("??????", "log.inventory.upgrades.spacejump", "??????", "------"), Arrays.asList(label(1), label(2), label(3), label(4)));
		// y 25 is the first entry row: the tenth entry, still locked.
		click(10, 25); // locked: nothing
		click(10, 45);
		assertEquals(Arrays.asList("[C]Space Jump", "The log book's entry on the Space Jump."), page());
		click(10, 225); // back: inventory
		assertEquals("log.inventory.suits", label(1));
		// Back from the categories closes the book.
		click(10, 225);
		click(10, 225);
		assertNull(mc.field_71462_r);
	}

	@Test
	public void optionsChangeTheSettingsOnDoneOnly() throws Exception
	{
		GuiOptions options = new GuiOptions(null, mc.field_71474_y);
		mc.func_147108_a(options);
		// Two ticks, so a handler that added its button on every tick would show it twice.
		Host.tick(2);
		assertEquals(Arrays.asList(MetroidTickHandler.optionsButton), ClientStartTest.buttons(options)); // added once
		click(60, 85); // the mod's button
		assertTrue(mc.field_71462_r instanceof GuiMetroidOptions);
		// Opening the mod's options leaves the player on the send list, so turning pipe items off
		// has something to remove.
		assertTrue(CommonProxy.sendItems.contains(player));
		click(94, 30); // HUD opacity, 32 of the track's 142 pixels along
		click(364, 78); // radar width, the right end
		click(220, 126); // items in pipes: off
		click(60, 102); // swap the beam keys: on
		// Still 0.5: nothing takes effect until Done.
		assertEquals(0.5F, ClientProxy.hudopa, 0);
		click(60, 210); // done
		assertSame(options, mc.field_71462_r);
		// Worked: 32 of 142 pixels is about 0.2254.
		assertEquals(32 / 142F, ClientProxy.hudopa, 1e-6);
		assertEquals(30, ClientProxy.radarW);
		assertFalse(ClientProxy.renderItems || CommonProxy.sendItems.contains(player));
		assertTrue(ClientProxy.beamSwap);
		String saved = FileUtils.readFileToString(new File(Host.runDir, "config/mc3client.cfg"));
		assertTrue(saved, saved.contains("B:PipeItems=false") && saved.contains("B:BeamSwap=true") && saved.contains("I:\"radar width\"=30"));
		click(60, 85);
		// Cancel keeps the earlier Done's value, so beamSwap stays true.
		click(60, 102); // swap back, then cancel
		click(220, 210);
		assertTrue(ClientProxy.beamSwap);
		mc.func_147108_a(null);
	}

	@Test
	public void theServerButtonAsksToConnectToItsServer() throws Exception
	{
		GuiMainMenu menu = new GuiMainMenu();
		mc.func_147108_a(menu);
		Host.tick(2);
		assertEquals(Arrays.asList(MetroidTickHandler.serverButton), ClientStartTest.buttons(menu));
		// A click just outside the button must not connect.
		click(100, 100); // beside it
		assertNull(FMLClientHandler.instance().lastConnect);
		click(120, 90);
		assertEquals("203.0.113.10:25567", FMLClientHandler.instance().lastConnect.field_78845_b);
		assertSame(menu, mc.field_71462_r);
		mc.func_147108_a(null);
	}
}
