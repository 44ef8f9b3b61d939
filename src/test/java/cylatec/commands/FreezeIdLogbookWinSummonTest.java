/*
 * Runs /freeze, /id, /logbook, /mc3win and /mc3summon on a fresh server where one player is an
 * operator and one is not. The `run` helper sends a line as a given player and returns the new
 * chat messages joined one per line, so each assertion compares the command's full reply. Some
 * tests also check the player data or the packets sent to the target. The tests that change shared
 * state, such as the held item or a logged-in player, restore or remove it before they finish.
 */
package cylatec.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import cylatec.LogBookEntries;
import cylatec.MC3Data;
import cylatec.MC3DataPlayer;
import cylatec.Main;
import cylatec.entity.mob.EntityCacatac;
import cylatec.networking.MetroidLogPacket;
import cylatec.networking.MetroidRespawnPacket;
import cylatec.networking.MetroidWinGamePacket;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IChatComponent;

import org.apache.commons.io.FileUtils;

import standin.Host;

/** /freeze, /id, /logbook, /mc3win and /mc3summon on a dedicated server: Steve is an operator, Alex is not. */
public class FreezeIdLogbookWinSummonTest
{
	/**
	 * Only steve is made an operator, in `start`; alex stays a plain player for the permission
	 * check.
	 */
	private static EntityPlayerMP steve, alex;

	@BeforeClass
	public static void start() throws Exception
	{
		File dir = new File("target/run/FreezeIdLogbookWinSummonTest");
		// The run directory is wiped first so no saved player data from a previous run carries
		// over.
		FileUtils.deleteDirectory(dir);
		Host.startServer(dir);
		steve = Host.login("Steve");
		alex = Host.login("Alex");
		Host.server.func_71203_ab().func_152605_a(steve.func_146103_bH());
	}

	/** What the player is told while the line runs, one message a line. */
	private static String run(EntityPlayerMP player, String line)
	{
		// Only messages added after this index belong to the line being run.
		int from = player.receivedChat.size();
		Host.chat(player, line);
		StringBuilder s = new StringBuilder();
		for (IChatComponent message : player.receivedChat.subList(from, player.receivedChat.size()))
			s.append(message.func_150260_c()).append('\n');
		return s.toString();
	}

	@Test
	public void freeze()
	{
		assertEquals("commands.freeze.success [Alex, 100]\n", run(steve, "/freeze 100 Alex"));
		// The number given is stored as the player's frozen value.
		assertEquals(100, MC3Data.get(alex).frozen);
		// With no player named, the sender is frozen.
		run(steve, "/freeze 30");
		assertEquals(30, MC3Data.get(steve).frozen);
		assertEquals("commands.generic.usage [commands.freeze.usage]\n", run(steve, "/freeze"));
		// The lower bound is 0, so -1 is rejected.
		assertEquals("commands.generic.num.tooSmall [-1, 0]\n", run(steve, "/freeze -1"));
		assertEquals("commands.generic.player.notFound\n", run(steve, "/freeze 5 Nobody"));
		// alex is not an operator.
		assertEquals("commands.generic.permission\n", run(alex, "/freeze 5"));
	}

	@Test
	public void id()
	{
		steve.field_70125_A = 90F;
		// There is no block in view and nothing is held, so the reply is "none".
		assertEquals("commands.id.none\n", run(steve, "/id"));
		// The block is placed with metadata 2, and the reply lists its name, its id 17 and that
		// metadata.
		Host.overworld.func_147465_d(0, 62, 0, Blocks.field_150364_r, 2, 2);
		steve.field_71071_by.func_70299_a(steve.field_71071_by.field_70461_c, new ItemStack(Blocks.field_150348_b));
		assertEquals("commands.id.block [minecraft:log, 17, 2]\ncommands.id.item [minecraft:stone, 1, 0]\n", run(steve, "/id"));
		// Clearing the slot and the angle keeps later tests unaffected.
		steve.field_71071_by.func_70299_a(steve.field_71071_by.field_70461_c, null);
		steve.field_70125_A = 0F;
	}

	@Test
	public void logbook()
	{
		assertEquals("commands.logbook.success [inventory.beams.ice, Alex]\n", run(steve, "/logbook inventory.beams.ice Alex"));
		// Only the named entry is set; another entry in the same category stays locked.
		assertTrue(MC3DataPlayer.get(alex).getEntry("inventory.beams.ice"));
		assertFalse(MC3DataPlayer.get(alex).getEntry("inventory.beams.nova"));
		List<?> sent = Main.network.getSentTo("Alex");
		// The newest packet sent to Alex has to be the log packet that tells his client.
		assertTrue(sent.get(sent.size() - 1) instanceof MetroidLogPacket);
		// An entry that is not in the tree is refused; so is a category.
		assertEquals("commands.logbook.unknown [inventory.nothing]\n", run(steve, "/logbook inventory.nothing"));
		assertEquals("commands.logbook.unknown [inventory.beams]\n", run(steve, "/logbook inventory.beams"));
		// "all" unlocks every entry in the tree for the sender.
		run(steve, "/logbook all");
		for (String entry : LogBookEntries.getEntries())
			assertTrue(entry, MC3DataPlayer.get(steve).getEntry(entry));
		assertEquals("commands.generic.usage [commands.logbook.usage]\n", run(steve, "/logbook"));
	}

	@Test
	public void mc3winRollsTheCreditsThenRespawns()
	{
		EntityPlayerMP player = Host.login("Sam");
		MC3DataPlayer.get(player).phazon = 1F;
		// The trailing number is bounded: 2 is accepted, while 3 fails with maximum 2.
		assertEquals("commands.mc3win.success [Sam]\n", run(steve, "/mc3win Sam 2"));
		assertTrue(player.field_71136_j);
		List<?> sent = Main.network.getSentTo("Sam");
		assertTrue(sent.get(sent.size() - 1) instanceof MetroidWinGamePacket);
		assertEquals("commands.generic.num.tooBig [3, 2]\n", run(steve, "/mc3win Sam 3"));
		// Closing the credits: the player comes back keeping everything, as from the End.
		SimpleNetworkWrapper.clientPlayerName = "Sam";
		Main.network.sendToServer(new MetroidRespawnPacket());
		SimpleNetworkWrapper.clientPlayerName = null;
		// Respawning replaces the player object, but the phazon value moves across to the new one.
		assertNotSame(player, Host.player("Sam"));
		assertEquals(1F, MC3DataPlayer.get(Host.player("Sam")).phazon, 0F);
		// Logging Sam out keeps him from lingering for the other tests.
		Host.logout(Host.player("Sam"));
	}

	@Test
	public void mc3summon()
	{
		// Absolute x 10 is placed at the block centre 10.5, and ~3 lands at 3.5, which puts the
		// sender's z inside block 0.
		assertEquals("commands.mc3summon.success [cacatac]\n", run(steve, "/mc3summon cacatac 10 64 ~3"));
		EntityCacatac cacatac = null;
		for (Object o : Host.overworld.field_72996_f)
			if (o instanceof EntityCacatac) cacatac = (EntityCacatac) o;
		assertEquals(10.5D, cacatac.field_70165_t, 0D);
		assertEquals(3.5D, cacatac.field_70161_v, 0D);
		// Only the mod's own mob names are accepted.
		assertEquals("commands.mc3summon.unknown [Zombie]\n", run(steve, "/mc3summon Zombie"));
		// Two coordinates instead of three give the usage message.
		assertEquals("commands.generic.usage [commands.mc3summon.usage]\n", run(steve, "/mc3summon cacatac 1 2"));
	}
}
