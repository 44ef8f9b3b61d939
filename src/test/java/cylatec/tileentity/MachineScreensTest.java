package cylatec.tileentity;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

import cylatec.client.gui.GuiEnergyTester;
import cylatec.client.gui.GuiGenerator;
import cylatec.init.MC3Blocks;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import standin.Host;

/** The generator's and the battery's screens in single-player, as a player uses them. */
public class MachineScreensTest
{
	private static EntityPlayerMP player;
	private static Minecraft mc;

	@BeforeClass
	public static void start()
	{
		Host.startClient(new File("target/run/MachineScreensTest"));
		player = Host.login("Steve");
		mc = Minecraft.func_71410_x();
	}

	/**
	 * The block at x, 64, 0 on the server and (as the game sends it) in the client's world; the
	 * player right-clicks it: the client, then the server activates it. The server's machine.
	 */
	private static Object rightClick(Block block, int x)
	{
		World[] worlds = {mc.field_71441_e, Host.overworld};
		worlds[0].func_147465_d(x, 64, 0, block, 0, 3);
		worlds[1].func_147465_d(x, 64, 0, block, 0, 3);
		// The client activates first, as in the game; the GuiGenerator and GuiEnergyTester checks
		// depend on this client-side activation.
		block.func_149727_a(worlds[0], x, 64, 0, mc.field_71439_g, 1, 0.5F, 1F, 0.5F);
		block.func_149727_a(worlds[1], x, 64, 0, player, 1, 0.5F, 1F, 0.5F);
		return worlds[1].func_147438_o(x, 64, 0);
	}

	@Test
	public void theGeneratorTakesCoalNotDirtByShiftClickBurnsItAndItsScreenShowsTheFlame()
	{
		player.field_71071_by.field_70462_a[0] = new ItemStack(Blocks.field_150346_d);
		player.field_71071_by.field_70462_a[1] = new ItemStack(Items.field_151044_h, 3);
		TileEntityGenerator generator = (TileEntityGenerator) rightClick(MC3Blocks.generator, 0);
		assertNull(player.field_71070_bA.func_82846_b(player, 28)); // the hotbar's first, after the fuel slot and 27 others
		assertNull(generator.func_70301_a(0));
		// 29 is 1 fuel slot plus 27 inventory slots plus hotbar index 1, which holds the coal.
		player.field_71070_bA.func_82846_b(player, 29);
		assertNull(player.field_71071_by.field_70462_a[1]);
		Host.tick(20);
		// Metadata 8 marks a burning generator; an unlit one shows 0.
		assertEquals(8, Host.overworld.func_72805_g(0, 64, 0));
		// One of the three coals is burning, so two stay in the slot.
		assertEquals(2, generator.func_70301_a(0).field_77994_a);
		// The scale check below reads the client world's copy of the generator, not the server's.
		assertTrue(mc.field_71462_r instanceof GuiGenerator);
		// 1600 - 14 ticks of a coal's 1600 left (full at 1000 energy, it pauses): 12 of 13
		assertEquals(12, ((TileEntityGenerator) mc.field_71441_e.func_147438_o(0, 64, 0)).getBurnTimeRemainingScaled(13));
	}

	@Test
	public void theBatteryTakesACellByShiftClickDrainsItAndItsScreenShowsTheCharge()
	{
		player.field_71071_by.field_70462_a[2] = new ItemStack(new TileEntityEnergyTesterTest.Cell(), 1, 1000);
		TileEntityEnergyTester battery = (TileEntityEnergyTester) rightClick(MC3Blocks.energytester, 4);
		// The battery's screen has 2 cell slots before the 27 inventory slots, so this is hotbar
		// index 2.
		player.field_71070_bA.func_82846_b(player, 2 + 27 + 2);
		assertNull(player.field_71071_by.field_70462_a[2]);
		Host.tick(10);
		// The cell landed in slot 0, the draining one, and 10 ticks at 100 a tick emptied it.
		assertEquals(0, battery.func_70301_a(0).func_77960_j());
		assertEquals(1000, battery.getEnergy());
		assertTrue(mc.field_71462_r instanceof GuiEnergyTester);
		// 1000 of the 100000 maximum, scaled to 1000, is 1000 * 1000 / 100000 = 10.
		assertEquals(10, ((TileEntityEnergyTester) mc.field_71441_e.func_147438_o(4, 64, 0)).getEnergyScaled(1000));
	}
}
