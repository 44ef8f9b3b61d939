/*
 * Runs a single-player client with Steve logged in and checks the mod's data on entities and
 * players: MC3Data on any entity and MC3DataPlayer on players on both sides, how it is saved with
 * the entity, what survives death, respawn and logging out, the log book tree and its unlocking,
 * freezing, and the config and welcome sent at login. All tests share one client, so a test that
 * respawns or relogs Steve leaves a new player object behind; each test therefore looks Steve up
 * again through Host.player or client() instead of keeping one. The Listener joins the event bus
 * before the client starts, so its category is in the tree the log book test reads.
 */
package cylatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import cylatec.api.MC3CommandPass;
import cylatec.api.event.LogBookInitEvent;
import cylatec.client.ClientProxy;
import cylatec.init.MC3Items;
import cylatec.networking.MetroidConfigPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IChatComponent;
import net.minecraftforge.common.MinecraftForge;

import org.apache.commons.io.FileUtils;

import standin.Host;

/** Entity and player data (and the config sent at login) in a single-player run: the client's player is Steve. */
public class PlayerDataTest
{
	/** A mod listening to the log book's init event adds its own category. */
	public static class Listener
	{
		/**
		 * SubscribeEvent puts this handler on the Forge event bus it is registered with.
		 */
		@SubscribeEvent
		public void onLogBookInit(LogBookInitEvent event)
		{
			// A LinkedHashMap keeps insertion order; category "extra" with key "thing" shows up in
			// the entry list as "extra.thing", which the log book test expects as the last entry.
			LinkedHashMap<String, Object> categ = new LinkedHashMap<String, Object>();
			categ.put("thing", "extra/Thing.txt");
			event.map.put("extra", categ);
		}
	}

	@BeforeClass
	public static void start() throws Exception
	{
		File dir = new File("target/run/PlayerDataTest");
		// Deleting the world directory first keeps player data saved by an earlier run from
		// leaking into these tests.
		FileUtils.deleteDirectory(dir);
		MinecraftForge.EVENT_BUS.register(new Listener());
		Host.startClient(dir);
		Host.login("Steve");
		// One tick lets the login finish before any test runs.
		Host.tick(1);
	}

	private static EntityPlayerSP client()
	{
		// The client-side player, as against the server's EntityPlayerMP for the same Steve.
		return Minecraft.func_71410_x().field_71439_g;
	}

	/** Steve logs out and in again. */
	private static EntityPlayerMP relog(EntityPlayerMP player)
	{
		Host.logout(player);
		// The returned player is a new object; callers must use it and drop the old one.
		return Host.login("Steve");
	}

	private static String text(List<IChatComponent> chat)
	{
		StringBuilder s = new StringBuilder();
		// Each line's unformatted text is followed by a newline, so lines "a" and "b" give
		// "a\nb\n".
		for (IChatComponent line : chat) s.append(line.func_150260_c()).append('\n');
		return s.toString();
	}

	@Test
	public void dataIsAttachedAndSavedWithTheEntity()
	{
		EntityZombie zombie = new EntityZombie(Host.overworld);
		// A non-player gets exactly MC3Data, not a subclass.
		assertSame(MC3Data.class, MC3Data.get(zombie).getClass());
		MC3Data.get(zombie).frozen = 7;
		MC3Data.get(zombie).darkRes = 3;
		NBTTagCompound tag = new NBTTagCompound();
		// The data goes out with the entity's own save tag and comes back when a fresh zombie
		// loads that tag, so frozen 7 and darkRes 3 carry over.
		zombie.func_70109_d(tag);
		EntityZombie loaded = new EntityZombie(Host.overworld);
		loaded.func_70020_e(tag);
		assertEquals(7, MC3Data.get(loaded).frozen);
		assertEquals(3, MC3Data.get(loaded).darkRes);

		EntityPlayerMP player = Host.player("Steve");
		assertTrue(MC3Data.get(player) instanceof MC3DataPlayer);
		assertTrue(MC3Data.get(client()) instanceof MC3DataPlayer);
	}

	@Test
	public void playerDataOutlivesDeathRespawnAndLogout()
	{
		EntityPlayerMP player = Host.player("Steve");
		MC3DataPlayer data = MC3DataPlayer.get(player);
		data.setEntry("inventory.suits.varia", true);
		data.addShip();
		data.phazon = 1.0F;
		data.morph = true;
		data.hyperType = HyperType.PED;
		data.frozen = 50;
		// Twenty ticks is one second, long enough for at least one sync to reach the client.
		Host.tick(20);
		// The client's copy follows through MetroidDataSyncPacket (each second for a player).
		assertEquals(1.0F, MC3DataPlayer.get(client()).phazon, 0F);
		assertTrue(MC3DataPlayer.get(client()).morph);
		// Freezing counts down while the ticks run, so only a remaining freeze is checked.
		assertTrue(MC3DataPlayer.get(client()).frozen > 0);

		// Falling-out-of-world damage of 1000 kills Steve; the next line respawns him in dimension
		// 0 as a death respawn, not a return from the End.
		player.func_70097_a(DamageSource.field_76380_i, 1000F);
		player = Host.server.func_71203_ab().func_72368_a(player, 0, false);
		data = MC3DataPlayer.get(player);
		// Log entries and the ship survive death, while phazon, morph, hyper mode and freezing are
		// reset.
		assertTrue(data.getEntry("inventory.suits.varia"));
		assertTrue(data.hasShip);
		assertEquals(0F, data.phazon, 0F);
		assertFalse(data.morph);
		assertSame(HyperType.NONE, data.hyperType);
		assertEquals(0, data.frozen);
		// The stored copy keyed by the player's UUID is gone once it has been handed to the
		// respawned player.
		assertNull(CommonProxy.getEntityData(player.func_110124_au()));
		// The respawned player's client is sent the whole data by MetroidLogPacket.
		assertTrue(MC3DataPlayer.get(client()).getEntry("inventory.suits.varia"));
		assertTrue(MC3DataPlayer.get(client()).hasShip);
		assertEquals(0F, MC3DataPlayer.get(client()).phazon, 0F);
		assertTrue(CommonProxy.sendItems.contains(player));

		// After logging out and in, the saved entry and ship are read back from disk.
		player = relog(player);
		data = MC3DataPlayer.get(player);
		assertTrue(data.getEntry("inventory.suits.varia"));
		assertTrue(data.hasShip);
	}

	@Test
	public void dataIsKeptWhenTheDeadPlayerLogsOutBeforeRespawning()
	{
		// A second player, so Steve's state is untouched; Alex logs out at the end, leaving only
		// Steve online.
		EntityPlayerMP player = Host.login("Alex");
		MC3DataPlayer.get(player).setEntry("inventory.suits.gravity", true);
		// Alex is killed but does not respawn before logging out.
		player.func_70097_a(DamageSource.field_76380_i, 1000F);
		// Logging out clears the store; the dead player logs in again and then respawns.
		Host.logout(player);
		player = Host.login("Alex");
		assertTrue(MC3DataPlayer.get(player).getEntry("inventory.suits.gravity"));
		player = Host.server.func_71203_ab().func_72368_a(player, 0, false);
		assertTrue(MC3DataPlayer.get(player).getEntry("inventory.suits.gravity"));
		Host.logout(player);
	}

	@Test
	public void logBookTreeAndUnlocking()
	{
		List<String> entries = LogBookEntries.getEntries();
		assertEquals("inventory.suits.power", entries.get(0));
		assertTrue(entries.contains("research.vehicles.gunship"));
		// The listener's category comes after every category of the mod itself.
		assertEquals("extra.thing", entries.get(entries.size() - 1));

		// Using the Wave Beam upgrade unlocks its entry on both sides; only the client is told.
		EntityPlayerMP player = Host.player("Steve");
		EntityPlayerSP client = client();
		// Chat sizes are taken first so only messages caused by the upgrade are compared.
		int chat = player.receivedChat.size(), clientChat = client.receivedChat.size();
		for (EntityPlayer p : new EntityPlayer[] {player, client})
		{
			// A beam is put in inventory slot 1 on each side before the upgrade is used.
			p.field_71071_by.func_70299_a(1, new ItemStack(MC3Items.beam));
			MC3Items.waveUpgrade.func_77659_a(new ItemStack(MC3Items.waveUpgrade), p.field_70170_p, p);
			assertTrue(MC3DataPlayer.get(p).getEntry("inventory.beams.wave"));
		}
		assertEquals(chat, player.receivedChat.size());
		// The client gets two untranslated keys: the unlock message, then the entry's log name.
		assertEquals("msg.unlock\nlog.inventory.beams.wave\n", text(client.receivedChat.subList(clientChat, client.receivedChat.size())));
		// An unlocked entry is not announced again.
		assertFalse(MC3DataPlayer.get(client).setEntry("inventory.beams.wave", true));
		// An entry that is not in the tree is never unlocked.
		assertFalse(MC3DataPlayer.get(player).getEntry("inventory.beams.nothing"));
	}

	@Test
	public void freezeHoldsTheEntityAndRunsDown()
	{
		EntityZombie zombie = new EntityZombie(Host.overworld);
		// The zombie is placed in the air at y 80, so it would fall without the freeze.
		zombie.func_70012_b(5.5D, 80D, 5.5D, 0F, 0F);
		Host.overworld.func_72838_d(zombie);
		MC3CommandPass.instance.freeze(zombie, 5);
		Host.tick(3);
		// After 3 of the 5 frozen ticks it has not moved and 2 ticks remain.
		assertEquals(80D, zombie.field_70163_u, 0D);
		assertEquals(2, MC3Data.get(zombie).frozen);
		// freeze never shortens a freeze; freezeForced sets it.
		MC3CommandPass.instance.freeze(zombie, 1);
		assertEquals(2, MC3Data.get(zombie).frozen);
		MC3CommandPass.instance.freeze(zombie, 4);
		// freeze keeps the larger value: 1 against 2 leaves 2, while 4 against 2 gives 4.
		assertEquals(4, MC3Data.get(zombie).frozen);
		MC3CommandPass.instance.freezeForced(zombie, 1);
		assertEquals(1, MC3Data.get(zombie).frozen);
		Host.tick(1);
		// The last frozen tick still holds it at 80.
		assertEquals(80D, zombie.field_70163_u, 0D);
		Host.tick(2);
		assertEquals(0, MC3Data.get(zombie).frozen);
		// With the freeze at 0, gravity applies again and the zombie drops below 80.
		assertTrue(zombie.field_70163_u < 80D);
	}

	@Test
	public void loginSendsTheConfigAndTheWelcome()
	{
		// The "maxenergy" gamerule of 30 must reach the client as ClientProxy.maxenergy.
		Host.overworld.func_82736_K().func_82764_b("maxenergy", "30");
		ClientProxy.radarRconf = 0;
		ClientProxy.xrayblocksconf.clear();
		// Client values are cleared first, so any value seen after relogging came from the
		// server's packet.
		CommonProxy.xrayblocks.put(Blocks.field_150350_a, 0xFFFFFF); // id 0, as an unknown name in the config gives
		EntityPlayerMP player = relog(Host.player("Steve"));
		List<?> sent = Main.network.getSentTo("Steve");
		// The config packet is the last message sent to Steve during the login.
		assertTrue(sent.get(sent.size() - 1) instanceof MetroidConfigPacket);
		assertEquals(30, ClientProxy.maxenergy);
		// radarRconf was set to 0 above, so 32 shows it was overwritten by the login config.
		assertEquals(32, ClientProxy.radarRconf);
		assertEquals(16, ClientProxy.radarDconf);
		assertEquals(0x333333, (int) ClientProxy.xrayblocksconf.get(Blocks.field_150365_q));
		// The whole map must match, including the air entry with id 0 put in on the server.
		assertEquals(CommonProxy.xrayblocks, ClientProxy.xrayblocksconf);
		assertTrue(CommonProxy.sendItems.contains(player)); // the client answers with its own config
		// Four welcome lines in order, the first carrying the mod version in brackets.
		assertEquals("login.mc3.1 [3.0]\nlogin.mc3.2\nlogin.mc3.3\nmetroid30\n", text(player.receivedChat));
	}
}
