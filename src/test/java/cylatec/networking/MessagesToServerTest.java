/*
 * Starts a single-player client in a freshly deleted directory, sends each server-bound message
 * from it, and checks the server player's MC3DataPlayer, MC3Data, held beam or ridden entity, plus
 * the client player's copy for messages the server answers. reset runs before every test and
 * fetches the current server player, since the respawn test replaces it. It also empties slot 0,
 * so holdBeam puts a new beam in a known, selected slot. Place is registered with
 * MetroidGalaxyRegistry as a ship screen destination and records what the server passes to it.
 */
package cylatec.networking;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Collections;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import cylatec.CommonProxy;
import cylatec.MC3Data;
import cylatec.MC3DataPlayer;
import cylatec.Main;
import cylatec.api.MetroidGalaxyRegistry;
import cylatec.api.MetroidShipGuiElement;
import cylatec.api.item.IItemUpgradable;
import cylatec.client.ClientProxy;
import cylatec.entity.item.EntityMetroidShip;
import cylatec.init.MC3Items;
import cylatec.items.Beam;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import standin.Host;

/**
 * The server-bound messages, sent by the client of a single-player game (the --client start).
 * Hyper is tested in SuitTest, fire in BeamFiringTest, ship down in ShipTest.
 */
public class MessagesToServerTest
{
	static EntityPlayer client;
	/**
	 * Instance fields, filled by reset before each test, so no test holds on to a player object
	 * that has been replaced.
	 */
	EntityPlayerMP player;
	MC3DataPlayer data;

	@BeforeClass
	public static void start() throws Exception
	{
		File dir = new File("target/run/MessagesToServerTest");
		FileUtils.deleteDirectory(dir);
		Host.startClient(dir);
		Host.login("Steve");
		client = Minecraft.func_71410_x().field_71439_g;
	}

	@Before
	public void reset()
	{
		// Looked up by name each time because respawning creates a new server player object.
		player = Host.player("Steve");
		player.field_71071_by.field_70462_a[0] = null;
		data = MC3DataPlayer.get(player);
	}

	private static void send(IMessage message)
	{
		Main.network.sendToServer(message);
	}

	private ItemStack holdBeam()
	{
		ItemStack beam = new ItemStack(MC3Items.beam);
		player.field_71071_by.field_70462_a[0] = beam;
		player.field_71071_by.field_70461_c = 0;
		return beam;
	}

	@Test
	public void morphTogglesAndClientIsTold()
	{
		// Each morph packet flips the flag on the server, and the client is told the new value
		// both times.
		send(new MetroidMorphPacket());
		assertTrue(data.morph);
		assertTrue(MC3DataPlayer.get(client).morph);
		send(new MetroidMorphPacket());
		assertFalse(data.morph);
		assertFalse(MC3DataPlayer.get(client).morph);
	}

	@Test
	public void lockOnEntityBlockAndRelease()
	{
		EntityZombie zombie = new EntityZombie(Host.overworld);
		Host.overworld.func_72838_d(zombie);
		EntityZombie seen = new EntityZombie(Minecraft.func_71410_x().field_71441_e);
		seen.func_145769_d(zombie.func_145782_y());
		// The packet is built from the client copy, which carries the server zombie's id. The
		// server resolves that id back to its own zombie, while the client keeps its copy as its
		// lock.
		send(new MetroidLockPacket(seen));
		assertSame(seen, MC3DataPlayer.get(client).lock);
		assertSame(zombie, data.lock);
		// A block lock clears the entity lock and stores the block, with lockblock set on both
		// sides; sending null clears it again.
		send(new MetroidLockPacket(3, 70, -4));
		assertNull(data.lock);
		assertTrue(data.lockblock);
		assertEquals(-4, data.lockz);
		assertTrue(MC3DataPlayer.get(client).lockblock);
		send(new MetroidLockPacket(null));
		assertFalse(data.lockblock);
		assertFalse(MC3DataPlayer.get(client).lockblock);
		// An id that no server entity has resolves to no lock.
		seen.func_145769_d(zombie.func_145782_y() + 1000);
		send(new MetroidLockPacket(seen));
		assertNull(data.lock);
	}

	@Test
	public void phazonChangeStaysInBounds()
	{
		// From 1, a change of -0.05 gives 0.95, +0.5 stops at 1.2 instead of 1.45, and -2 stops at
		// 0, so the value stays between 0 and 1.2.
		data.phazon = 1F;
		send(new MetroidPhazonChangePacket(-0.05F));
		assertEquals(0.95F, data.phazon, 1e-6F);
		send(new MetroidPhazonChangePacket(0.5F));
		assertEquals(1.2F, data.phazon, 1e-6F);
		send(new MetroidPhazonChangePacket(-2F));
		assertEquals(0F, data.phazon, 0F);
	}

	@Test
	public void missileChangeOnHeldBeamStaysInBounds()
	{
		// With a maximum of 10 and 3 held, -1 gives 2, -5 stops at 0, and +20 stops at the maximum
		// of 10.
		ItemStack beam = holdBeam();
		Beam.setMaxMissiles(beam, 10);
		Beam.setMissiles(beam, 3);
		send(new MetroidMissileChangePacket(-1));
		assertEquals(2, Beam.getMissiles(beam));
		send(new MetroidMissileChangePacket(-5));
		assertEquals(0, Beam.getMissiles(beam));
		send(new MetroidMissileChangePacket(20));
		assertEquals(10, Beam.getMissiles(beam));
	}

	@Test
	public void powerBombChangeOnHeldBeamStaysInBounds()
	{
		ItemStack beam = holdBeam();
		// With 2 of 4, -1 gives 1 and +9 stops at 4.
		Beam.setMaxPowerBombs(beam, 4);
		Beam.setPowerBombs(beam, 2);
		send(new MetroidPowerBombChangePacket(-1));
		assertEquals(1, Beam.getPowerBombs(beam));
		send(new MetroidPowerBombChangePacket(9));
		assertEquals(4, Beam.getPowerBombs(beam));
	}

	/** A place on the ship screen, as another mod would register it. */
	static class Place implements MetroidShipGuiElement
	{
		/**
		 * Chooses whether travel moves the player and reports success.
		 */
		final boolean open;
		NBTTagCompound payload;

		Place(boolean open)
		{
			this.open = open;
		}

		public String getName()
		{
			return "place";
		}

		public boolean playerHere()
		{
			return false;
		}

		/**
		 * An open place moves the player to (100.5, 80, -40.5) and returns true; a closed one
		 * leaves the player in place and returns false.
		 */
		public boolean travel(EntityPlayerMP player)
		{
			if (open) player.func_70107_b(100.5, 80, -40.5);
			return open;
		}

		public void onPayload(EntityPlayerMP player, NBTTagCompound data)
		{
			payload = data;
		}
	}

	/**
	 * Spawns a ship at the player's position, owned by Steve's profile id only when own is true,
	 * and mounts the player on it.
	 */
	private EntityMetroidShip board(boolean own)
	{
		EntityMetroidShip ship = new EntityMetroidShip(Host.overworld);
		ship.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v);
		if (own) ship.setOwner(player.func_146103_bH().getId(), "Steve");
		Host.overworld.func_72838_d(ship);
		player.func_70078_a(ship);
		return ship;
	}

	@Test
	public void planetTravelTakesOwnShipAlong()
	{
		int open = MetroidGalaxyRegistry.registerElement(new Place(true));
		int closed = MetroidGalaxyRegistry.registerElement(new Place(false));
		EntityMetroidShip ship = board(true);
		// A closed place leaves the player on the same ship.
		send(new MetroidPlanetTravelPacket(closed));
		assertSame(ship, player.field_70154_o);
		// An open place replaces the ship: the old one is ended, and the player rides a new ship,
		// owned by them and in the overworld, at the place's x of 100.5.
		send(new MetroidPlanetTravelPacket(open));
		Entity arrived = player.field_70154_o;
		assertTrue(arrived instanceof EntityMetroidShip && arrived != ship);
		assertTrue(ship.field_70128_L);
		assertTrue(((EntityMetroidShip) arrived).belongsToPlayer(player));
		assertEquals(100.5, arrived.field_70165_t, 1e-9);
		assertTrue(Host.overworld.field_72996_f.contains(arrived));
		// For Alex and for Steve, a ship set to carry that rider is written as spawn data and read
		// into a client ship. After one update, the client player rides it only when the rider is
		// Steve, the client's own player.
		EntityPlayerMP alex = Host.login("Alex");
		for (EntityPlayerMP rider : new EntityPlayerMP[] {alex, player})
		{
			EntityMetroidShip sent = new EntityMetroidShip(Host.overworld);
			sent.setPlayerToMount(rider);
			ByteBuf spawn = Unpooled.buffer(); // the spawn message, from which the client builds its copy
			sent.writeSpawnData(spawn);
			EntityMetroidShip seen = new EntityMetroidShip(Minecraft.func_71410_x().field_71441_e);
			seen.readSpawnData(spawn);
			Minecraft.func_71410_x().field_71441_e.func_72838_d(seen);
			seen.func_70071_h_(); // as the client world's update
			assertEquals(rider == player, client.field_70154_o == seen);
		}
		// Dismounts both sides so the next board starts with the player not riding.
		client.func_70078_a(null);
		player.func_70078_a(null);
		// Aboard a ship with no owner, travel to even an open place does nothing, and the player
		// stays on that ship.
		EntityMetroidShip other = board(false);
		send(new MetroidPlanetTravelPacket(open));
		assertSame(other, player.field_70154_o);
		player.func_70078_a(null);
	}

	@Test
	public void jumpBreaksFreezeAndClientIsTold()
	{
		// Each jump takes 10 off frozen, 25 to 15, and the client gets the new value; two more
		// jumps stop at 0 rather than going to -5.
		MC3Data.get(player).frozen = 25;
		send(new MetroidJumpPacket());
		assertEquals(15, MC3Data.get(player).frozen);
		assertEquals(15, MC3Data.get(client).frozen);
		send(new MetroidJumpPacket());
		send(new MetroidJumpPacket());
		assertEquals(0, MC3Data.get(player).frozen);
	}

	@Test
	public void beamSwitchOnlyToOwnedBeamOutsideHyperAndPhazon()
	{
		// The beam has power (mode 0) and wave (1). Ice is not owned, so the mode stays 0, and
		// wave switches it to 1. While hyper or phazon is set, switching back to power is refused;
		// with both off it returns to 0.
		ItemStack beam = holdBeam();
		((IItemUpgradable) MC3Items.beam).applyUpgrade(beam, "wavebeam");
		send(new MetroidBeamPacket("icebeam"));
		assertEquals(0, beam.func_77960_j());
		send(new MetroidBeamPacket("wavebeam"));
		assertEquals(1, beam.func_77960_j());
		Beam.setHyper(beam, true);
		send(new MetroidBeamPacket("powerbeam"));
		assertEquals(1, beam.func_77960_j());
		Beam.setHyper(beam, false);
		Beam.setPhazon(beam, true);
		send(new MetroidBeamPacket("powerbeam"));
		assertEquals(1, beam.func_77960_j());
		Beam.setPhazon(beam, false);
		send(new MetroidBeamPacket("powerbeam"));
		assertEquals(0, beam.func_77960_j());
	}

	@Test
	public void respawnOnlyAfterWinning()
	{
		// Before field_71136_j is set, a respawn packet leaves the same player object. Once it is
		// set, the server makes a new player, which still holds the beam.
		ItemStack beam = holdBeam();
		send(new MetroidRespawnPacket());
		assertSame(player, Host.player("Steve"));
		player.field_71136_j = true;
		send(new MetroidRespawnPacket());
		EntityPlayerMP now = Host.player("Steve");
		assertNotSame(player, now);
		assertEquals(MC3Items.beam, now.func_70694_bm().func_77973_b());
	}

	@Test
	public void payloadReachesElement()
	{
		// The registry returns the id the packet carries, and the server must hand the tag's
		// contents to that element's onPayload.
		Place place = new Place(true);
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74768_a("planet", 7);
		send(new MetroidPayloadPacket(MetroidGalaxyRegistry.registerElement(place), tag));
		assertEquals(7, place.payload.func_74762_e("planet"));
	}

	@Test
	public void clientConfigAddsAndRemovesPlayer()
	{
		// With renderItems off, the player is not in sendItems. Turned on and sent twice, it lists
		// the player only once.
		ClientProxy.renderItems = false;
		send(MetroidClientConfigPacket.getConfigPacket());
		assertFalse(CommonProxy.sendItems.contains(player));
		ClientProxy.renderItems = true;
		send(MetroidClientConfigPacket.getConfigPacket());
		send(MetroidClientConfigPacket.getConfigPacket());
		assertEquals(1, Collections.frequency(CommonProxy.sendItems, player));
	}
}
