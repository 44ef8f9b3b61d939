/*
 * Presses each of the mod's keys on the shared client and checks the result on the client, the
 * server or in the packets sent. Every test starts from reset(), which puts the client's player at
 * the same spot, looking the same way, on foot and with the combat visor. Keys are sent through
 * press(), and lastSent() reads the last packet sent, both from ClientStartTest. Entities and
 * blocks used as targets are placed in the client world, the server world or both, and removed
 * again after the press.
 */
package cylatec.client;

import static cylatec.client.ClientStartTest.lastSent;
import static cylatec.client.ClientStartTest.press;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import cylatec.MC3DataPlayer;
import cylatec.api.MetroidGalaxy;
import cylatec.api.MetroidGalaxyRegistry;
import cylatec.api.item.IItemUpgradable;
import cylatec.client.gui.GuiLogBook;
import cylatec.client.gui.GuiShip;
import cylatec.entity.item.EntityMetroidShip;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3Items;
import cylatec.networking.MetroidHyperPacket;
import cylatec.networking.MetroidJumpPacket;
import standin.Host;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import org.lwjgl.input.Keyboard;

/** What each of the mod's keys does (a client player's position is at its eyes, y 64); the missile key is in BeamFiringTest. */
public class KeyBindingHandlerMetroidTest
{
	private static EntityPlayerMP player;
	private static EntityClientPlayerMP client;
	/**
	 * The client's world. Blocks placed here are not placed in the server's overworld.
	 */
	private static World world;

	@BeforeClass
	public static void start() throws Exception
	{
		player = ClientStartTest.startClient("KeyBindingHandlerMetroidTest");
		client = Minecraft.func_71410_x().field_71439_g;
		world = client.field_70170_p;
	}

	/** The client's player at the spawn looking south (+z), on foot, with the combat visor. */
	@Before
	public void reset()
	{
		// The same start for every test keeps the ray casts below hitting the same blocks and
		// entities.
		client.func_70107_b(0.5D, 64, 0.5D);
		client.field_70177_z = client.field_70125_A = 0;
		client.field_70154_o = null;
		MetroidClientEventHandler.visormode = ClientProxy.combat;
	}

	@Test
	public void hyperAndMorphKeys()
	{
		press(Keyboard.KEY_H);
		assertTrue(lastSent() instanceof MetroidHyperPacket);
		press(Keyboard.KEY_C);
		// The morph key changes both sides' data, and a second press turns it off again.
		assertTrue(MC3DataPlayer.get(player).morph && MC3DataPlayer.get(client).morph);
		press(Keyboard.KEY_C);
		assertFalse(MC3DataPlayer.get(player).morph);
	}

	@Test
	public void logBookKeyOpensTheBookOrInTheShipItsScreen()
	{
		Minecraft mc = Minecraft.func_71410_x();
		press(Keyboard.KEY_L);
		assertTrue(mc.field_71462_r instanceof GuiLogBook);
		mc.func_147108_a(null);
		client.field_70154_o = new EntityMetroidShip(world);
		press(Keyboard.KEY_L);
		// In the ship with no galaxy the player is here in, the key opens nothing and sends the
		// notakeoff message.
		assertNull(mc.field_71462_r);
		assertEquals("msg.notakeoff", client.receivedChat.get(client.receivedChat.size() - 1).func_150260_c());
		MetroidGalaxyRegistry.registerElement(new MetroidGalaxy()
		{
			public String getName() { return "galaxy.here"; }
			public boolean playerHere() { return true; }
			public boolean travel(EntityPlayerMP player) { return false; }
			public void onPayload(EntityPlayerMP player, NBTTagCompound data) { }
		});
		// Once a galaxy reports the player there, the same key opens the ship screen.
		press(Keyboard.KEY_L);
		assertTrue(mc.field_71462_r instanceof GuiShip);
	}

	@Test
	public void spaceJumpNeedsTheBootsUpgradeAndTheAir()
	{
		ItemStack boots = new ItemStack(MC3Items.powerSuitBoots);
		client.field_71071_by.field_70460_b[0] = boots;
		press(57);
		// Key 57 without the upgrade leaves the vertical motion at 0.
		assertEquals(0, client.field_70181_x, 0);
		((IItemUpgradable) MC3Items.powerSuitBoots).applyUpgrade(boots, "spacejump");
		client.field_70122_E = true;
		press(57);
		// On the ground, the upgraded boots do nothing either.
		assertEquals(0, client.field_70181_x, 0);
		client.field_70122_E = false;
		MC3DataPlayer.get(client).frozen = 10;
		press(57);
		assertEquals(0, client.field_70181_x, 0);
		// Frozen in the air, the client does not move, yet the jump packet is still sent.
		assertTrue(lastSent() instanceof MetroidJumpPacket);
		MC3DataPlayer.get(client).frozen = 0;
		press(57);
		// Upgrade, in the air and not frozen: the vertical motion becomes 0.42.
		assertEquals(0.42F, client.field_70181_x, 1e-6);
		client.field_71071_by.field_70460_b[0] = null;
	}

	@Test
	public void lockOnAnEntityOrALockableBlockAndRelease()
	{
		EntityZombie target = new EntityZombie(Host.overworld), seen = new EntityZombie(world);
		target.func_70107_b(0.5D, 64, 6.5D);
		Host.overworld.func_72838_d(target);
		seen.func_70107_b(0.5D, 64, 6.5D);
		// The client zombie takes the server zombie's entity id, so the lock on the client matches
		// the server's entity.
		seen.func_145769_d(target.func_145782_y());
		world.func_72838_d(seen);
		press(Keyboard.KEY_R);
		assertSame(target, MC3DataPlayer.get(player).lock);
		// Each side locks its own copy: the server its zombie, the client the zombie it sees 6
		// blocks ahead.
		assertSame(seen, MC3DataPlayer.get(client).lock);
		press(Keyboard.KEY_R);
		assertNull(MC3DataPlayer.get(player).lock);
		assertNull(MC3DataPlayer.get(client).lock);

		// Taking the client zombie out of the list lets the next ray reach the block behind it.
		world.field_72996_f.remove(seen);
		// The crystal is placed only in the client world, yet the server data below records its
		// coordinates, so the position comes from the client.
		world.func_147465_d(3, 66, 8, MC3Blocks.lightCrystalCrystal, 0, 3);
		press(Keyboard.KEY_R);
		world.func_147468_f(3, 66, 8);
		MC3DataPlayer data = MC3DataPlayer.get(player);
		assertTrue(data.lockblock && data.lockx == 3 && data.locky == 66 && data.lockz == 8);
		press(Keyboard.KEY_R);
		assertFalse(data.lockblock);
	}

	@Test
	public void theCommandVisorCallsTheShipWhereThePlayerLooks()
	{
		MetroidClientEventHandler.visormode = ClientProxy.command;
		MC3DataPlayer.get(player).hasShip = true;
		// Stone on the ground 4 blocks ahead along +z is where the player looks.
		world.func_147465_d(0, 64, 4, Blocks.field_150348_b, 0, 3);
		press(Keyboard.KEY_R);
		world.func_147468_f(0, 64, 4);
		// The search box is the player's box grown by 8 on each axis; get(0) throws if no ship was
		// spawned.
		Entity ship = (Entity) Host.overworld.func_72872_a(EntityMetroidShip.class, player.field_70121_D.func_72314_b(8, 8, 8)).get(0);
		// The ship lands on top of the stone at y 65, centred at z 4.5.
		assertEquals(65, ship.field_70163_u, 0);
		assertEquals(4.5D, ship.field_70161_v, 0);
		// With the command visor the key calls the ship and does not lock on.
		assertNull(MC3DataPlayer.get(client).lock);
	}
}
