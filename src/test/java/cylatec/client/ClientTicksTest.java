/*
 * Drives the running client through ticks to test what MetroidTickHandler and
 * MetroidClientEventHandler do when keys are held, the mouse moves and visors change. All tests
 * share the started client, the server player and two static lists that the subscribed handlers
 * fill. shots records every entity that joins the server world, and changes records every visor
 * change event. Helpers put a beam into both sides' hotbar and a helmet on the client, and
 * choose() opens a selection wheel with a key, moves the mouse, then releases.
 */
package cylatec.client;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import cylatec.MC3DataPlayer;
import cylatec.MetroidTickHandler;
import cylatec.api.VisorType;
import cylatec.api.event.VisorChangedEvent;
import cylatec.api.item.IItemUpgradable;
import cylatec.client.audio.MovingSoundVisor;
import cylatec.entity.projectile.EntityBomb;
import cylatec.entity.projectile.EntityChargedIceBolt;
import cylatec.entity.projectile.EntityChargedPowerBolt;
import cylatec.entity.projectile.EntityIceBolt;
import cylatec.entity.projectile.EntityPowerBolt;
import cylatec.init.MC3Items;
import standin.Host;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * MetroidTickHandler's client tick and render tick (keys: use -99, attack -100); the
 * menu buttons it adds are in ScreensTest.
 */
public class ClientTicksTest
{
	/**
	 * The server-side player, whose held item and data decide which shots are spawned.
	 */
	private static EntityPlayerMP player;
	private static EntityClientPlayerMP client;
	/**
	 * Entity classes in join order; they pile up across tests, so assertions use positions or
	 * sublists.
	 */
	private static final List<Class<?>> shots = new ArrayList<Class<?>>();
	private static final List<VisorType> changes = new ArrayList<VisorType>();
	/**
	 * While true, every visor change event is cancelled.
	 */
	private static boolean refuse;

	@BeforeClass
	public static void start() throws Exception
	{
		player = ClientStartTest.startClient("ClientTicksTest");
		client = Minecraft.func_71410_x().field_71439_g;
		// The handlers are instance methods that write static fields, so any registered instance
		// will do.
		MinecraftForge.EVENT_BUS.register(new ClientTicksTest());
	}

	@SubscribeEvent
	public void onJoin(EntityJoinWorldEvent event)
	{
		// Only joins in the server's overworld are recorded; entities joining the client world are
		// left out.
		if (event.world == Host.overworld)
			shots.add(event.entity.getClass());
	}

	@SubscribeEvent
	public void onVisorChanged(VisorChangedEvent event)
	{
		changes.add(event.visor);
		// Setting false leaves the event uncancelled, so this both refuses and allows changes.
		event.setCanceled(refuse);
	}

	/** Both sides of the player hold the beam, with these upgrades. */
	private static ItemStack beam(String... upgrades)
	{
		ItemStack beam = new ItemStack(MC3Items.beam);
		for (String upgrade : upgrades)
			((IItemUpgradable) MC3Items.beam).applyUpgrade(beam, upgrade);
		// The server slot gets func_77946_l of the stack and the client slot gets the stack
		// itself. The stack is returned so callers can change the client's item.
		player.field_71071_by.field_70462_a[0] = beam.func_77946_l();
		return client.field_71071_by.field_70462_a[0] = beam;
	}

	/** The client's player wears the helmet, with these visors. */
	private static void helmet(String... visors)
	{
		ItemStack helmet = new ItemStack(MC3Items.powerSuitHelmet);
		for (String visor : visors)
			((IItemUpgradable) MC3Items.powerSuitHelmet).applyUpgrade(helmet, visor);
		// Armour slot 3 on the client only; the server player's armour is left alone.
		client.field_71071_by.field_70460_b[3] = helmet;
	}

	/** Opens a wheel with the key, moves the cursor, and lets go. */
	private static void choose(int key, int dx, int dy)
	{
		// A tick between each step lets the handler see the key down, then the mouse move, then
		// the release.
		KeyBinding.func_74510_a(key, true);
		Host.tick(1);
		Mouse.move(dx, dy);
		Host.tick(1);
		KeyBinding.func_74510_a(key, false);
		Host.tick(1);
	}

	@Test
	public void theFireKeyShootsChargesAndReleasesTheCharge()
	{
		beam();
		KeyBinding.func_74510_a(-99, true);
		// Holding the key for 13 ticks fires one power bolt and counts beamUse up to 13.
		Host.tick(13);
		assertEquals(Arrays.asList(EntityPowerBolt.class), shots);
		assertEquals(13, MetroidTickHandler.beamUse);
		KeyBinding.func_74510_a(-99, false);
		// Release, then 10 ticks: the charged power bolt follows the first shot.
		Host.tick(10);
		assertEquals(Arrays.asList(EntityPowerBolt.class, EntityChargedPowerBolt.class), shots);

		MC3DataPlayer data = MC3DataPlayer.get(player); // the server's copy, sent to the client
		data.frozen = 3;
		KeyBinding.func_74510_a(-99, true);
		Host.tick(2);
		data.morph = true; // the fire key drops bombs, with that upgrade only
		Host.tick(3);
		// No shot joined during the five held ticks: two while frozen and three in morph without
		// the bombs upgrade.
		assertEquals(2, shots.size());
		((IItemUpgradable) MC3Items.beam).applyUpgrade(client.func_70694_bm(), "bombs");
		Host.tick(1);
		// The bomb is the third shot, after the power bolt and the charged bolt.
		assertEquals(EntityBomb.class, shots.get(2));
		KeyBinding.func_74510_a(-99, false);
		// Both sides leave morph, so later steps and tests start on foot.
		data.morph = MC3DataPlayer.get(client).morph = false;

		beam("icebeam").func_77964_b(2); // its shot leaves a 20-tick cooldown that the charge outlasts
		// The server's stack gets the same damage value, so both sides agree.
		player.func_70694_bm().func_77964_b(2);
		// 30 ticks outlast the 20-tick cooldown, so the charge below starts fresh.
		Host.tick(30);
		KeyBinding.func_74510_a(-99, true);
		Host.tick(13);
		KeyBinding.func_74510_a(-99, false);
		Host.tick(1);
		// Shots 3 and 4, after power, charged power and bomb, are the ice bolt and its charged
		// form.
		assertEquals(Arrays.asList(EntityIceBolt.class, EntityChargedIceBolt.class), shots.subList(3, shots.size()));
	}

	@Test
	public void aVisorChangeIsPostedAndACancelledOneGoesBack()
	{
		helmet("thermal", "echo");
		MetroidClientEventHandler.visormode = ClientProxy.thermal;
		Host.tick(1);
		// One tick applies the change and stores it as the previous mode.
		assertSame(ClientProxy.thermal, MetroidClientEventHandler.prevvisormode);
		assertEquals(ClientProxy.thermal.sound, MovingSoundVisor.sound.func_147650_b());
		refuse = true;
		MetroidClientEventHandler.visormode = ClientProxy.echo;
		Host.tick(1);
		// The echo change was cancelled, so the mode goes back to thermal.
		assertSame(ClientProxy.thermal, MetroidClientEventHandler.visormode);
		refuse = false;
		MetroidClientEventHandler.visormode = ClientProxy.night; // the helmet lacks it
		client.field_71071_by.field_70460_b[3] = null;
		Host.tick(1);
		// The helmet is gone and night was never on it, so the mode falls back to combat.
		assertSame(ClientProxy.combat, MetroidClientEventHandler.visormode);
		// The cancelled echo change is still posted. The night request is not recorded; its
		// fallback to combat is, so three events in all.
		assertEquals(Arrays.asList(ClientProxy.thermal, ClientProxy.echo, ClientProxy.combat), changes);
	}

	@Test
	public void theWheelsChooseABeamAndAVisorWhileTheViewStaysStill()
	{
		beam("wavebeam");
		client.func_70030_z(); // as the client world's update: the last yaw is this one
		float yaw = client.field_70177_z;
		choose(-100, 100, -50); // right and down: the plasma beam, which it lacks
		// Damage stays 0, so the choice of a beam the item lacks was ignored.
		assertEquals(0, player.func_70694_bm().func_77960_j());
		choose(-100, 0, 100); // up: the wave beam
		assertEquals(1, player.func_70694_bm().func_77960_j());
		// The mouse moved during both wheel uses, yet the yaw has not changed.
		assertEquals(yaw, client.field_70177_z, 0);
		client.field_71071_by.field_70462_a[0] = null;

		helmet("thermal");
		choose(Keyboard.KEY_V, 95, 31); // the third of six, 72 degrees clockwise from the top
		assertSame(ClientProxy.thermal, MetroidClientEventHandler.visormode);
		choose(Keyboard.KEY_V, 0, 0); // the centre
		assertSame(ClientProxy.combat, MetroidClientEventHandler.visormode);
		// Taking the helmet off leaves the client bare for other tests.
		client.field_71071_by.field_70460_b[3] = null;
	}

	@Test
	public void theViewStaysStillWhileFrozenOrLocked()
	{
		float yaw = client.field_70177_z;
		Mouse.move(40, 0);
		Host.tick(1);
		// With nothing stopping it, a 40-unit mouse move turns the yaw.
		assertNotEquals(yaw, client.field_70177_z, 0);
		MC3DataPlayer.get(player).frozen = 3; // sent to the client
		yaw = client.field_70177_z;
		Mouse.move(40, 0);
		Host.tick(1);
		// While frozen, the same move leaves the yaw as it was.
		assertEquals(yaw, client.field_70177_z, 0);
		Host.tick(2);

		EntityZombie target = new EntityZombie(client.field_70170_p);
		// The target stands 5 blocks along +x from the client, at the same height and z.
		target.func_70107_b(client.field_70165_t + 5, client.field_70163_u, client.field_70161_v);
		client.field_70170_p.func_72838_d(target);
		MC3DataPlayer data = MC3DataPlayer.get(client);
		data.lock = target; // the client tick aims at it
		Mouse.move(40, 0);
		Host.tick(1);
		// With yaw 0 facing +z, aiming straight along +x gives -90, and the mouse move does not
		// change that.
		assertEquals(-90, client.field_70177_z, 1e-3);
		// The lock is cleared so later ticks can turn the view again.
		data.lock = null;
	}
}
