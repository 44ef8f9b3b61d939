/*
 * Starts a single-player client in a freshly deleted directory, sends each client-bound message
 * from the server, and reads the result directly on the client: the client player's MC3DataPlayer,
 * a mob's MC3Data, ClientProxy fields, the chat list and the open screen. Entity data reaches the
 * client through a per-tick sync, so those tests first add a client entity with the server
 * entity's id and then run one tick.
 */
package cylatec.networking;

import static org.junit.Assert.*;

import java.io.File;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;

import cylatec.HyperType;
import cylatec.MC3Data;
import cylatec.MC3DataPlayer;
import cylatec.Main;
import cylatec.client.ClientProxy;
import cylatec.client.gui.GuiCredits;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.IChatComponent;
import standin.Host;

/** The client-bound messages, handled by the client of a single-player game (the --client start); config is in PlayerDataTest. */
public class MessagesToClientTest
{
	static EntityPlayerMP player;
	static EntityPlayerSP client;

	@BeforeClass
	public static void start() throws Exception
	{
		File dir = new File("target/run/MessagesToClientTest");
		FileUtils.deleteDirectory(dir);
		Host.startClient(dir);
		player = Host.login("Alex");
		client = Minecraft.func_71410_x().field_71439_g;
	}

	@Test
	public void logGivesClientPlayerItsData()
	{
		// The server player's data is changed, then sent whole in one MetroidLogPacket. Hyper type
		// and frozen are reset afterward so later tests do not inherit them.
		MC3DataPlayer data = MC3DataPlayer.get(player);
		data.properties.func_74757_a("wavebeam", true);
		data.hyperType = HyperType.CORRUPT;
		data.phazon = 0.7F;
		data.hasShip = true;
		data.frozen = 12;
		Main.network.sendTo(new MetroidLogPacket(player), player);
		MC3DataPlayer seen = MC3DataPlayer.get(client);
		assertTrue(seen.properties.func_74767_n("wavebeam"));
		assertEquals(HyperType.CORRUPT, seen.hyperType);
		assertEquals(0.7F, seen.phazon, 0F);
		assertTrue(seen.hasShip);
		assertEquals(12, seen.frozen);
		data.hyperType = HyperType.NONE;
		data.frozen = 0;
	}

	@Test
	public void dataSyncOfFrozenMobReachesClient()
	{
		EntityZombie zombie = new EntityZombie(Host.overworld);
		Host.overworld.func_72838_d(zombie);
		// The client copy takes the server zombie's entity id so the sync can match the two; the
		// server zombie gets its values only after the copy exists.
		EntityZombie seen = new EntityZombie(Minecraft.func_71410_x().field_71441_e);
		seen.func_145769_d(zombie.func_145782_y());
		Minecraft.func_71410_x().field_71441_e.func_72838_d(seen);
		MC3Data.get(zombie).frozen = 40;
		MC3Data.get(zombie).darkRes = 5;
		Host.tick(1);
		// After one tick the client reads 39 and 4, each one below the 40 and 5 set on the server.
		assertEquals(39, MC3Data.get(seen).frozen);
		assertEquals(4, MC3Data.get(seen).darkRes);
	}

	@Test
	public void maxEnergyRuleChangeReachesClient()
	{
		Host.overworld.func_82736_K().func_82764_b("maxenergy", "25");
		Host.tick(1);
		assertEquals(25, ClientProxy.maxenergy);
	}

	@Test
	public void messageShownToClientPlayer()
	{
		// The message key comes through untranslated as the text of the newest chat line.
		Main.network.sendTo(new MetroidMessagePacket("msg.door.wrongtype"), player);
		List<IChatComponent> chat = client.receivedChat;
		assertEquals("msg.door.wrongtype", chat.get(chat.size() - 1).func_150260_c());
	}

	@Test
	public void winGameRollsCreditsOfBranch()
	{
		// Branch 2 is sent, and the screen that opens must be GuiCredits holding that same branch.
		Main.network.sendTo(new MetroidWinGamePacket(2), player);
		assertEquals(2, ((GuiCredits) Minecraft.func_71410_x().field_71462_r).branch);
	}
}
