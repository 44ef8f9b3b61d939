/*
 * Runs a single-player client with its server and fires the beam through key input and fire
 * packets, reading the spawned entities back from the overworld. hold gives the server player and
 * the client player each their own beam stack in slot 0. holdUse and pressMissileKey simulate the
 * keys, and shots lists and then ends every live non-player entity. Key presses go through the
 * client handler, which sends MetroidFirePacket to the server, where the shot is spawned;
 * eachFireCodeSpawnsItsShot sends those packets directly. Because shots both reads and clears,
 * tests call it once before firing, so leftovers from earlier steps are not counted.
 */
package cylatec.items;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.relauncher.Side;

import cylatec.MC3DataPlayer;
import cylatec.Main;
import cylatec.client.KeyBindingsMetroid;
import cylatec.entity.projectile.EntityChargedMetroidBolt;
import cylatec.init.MC3Items;
import cylatec.networking.MetroidFirePacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

import standin.Host;

/**
 * The client's fire keys send the shot and, once, its cost (MetroidTickHandler); the
 * server's MetroidFirePacket handler spawns the shot. Runs in single-player.
 */
public class BeamFiringTest
{
	private static final int USE = -99;
	private static EntityPlayerMP player;
	private static EntityPlayer client;

	@BeforeClass
	public static void start()
	{
		Host.startClient(new File("target/run/BeamFiringTest"));
		player = Host.login("Samus");
		client = Minecraft.func_71410_x().field_71439_g;
	}

	/**
	 * Builds a separate stack for each side, with the same mode, upgrades, 20 maximum missiles,
	 * the given missile count, and 1 of 5 power bombs. It then selects slot 0, sets the creative
	 * flag and runs 70 ticks before returning.
	 */
	private static void hold(int mode, int missiles, boolean creative, String... upgrades)
	{
		// Both players are set up because the key handlers read the client's stack while the
		// server spends ammunition from its own.
		for (EntityPlayer p : new EntityPlayer[] {player, client})
		{
			ItemStack stack = new ItemStack(MC3Items.beam, 1, mode);
			for (String upgrade : upgrades)
				((Beam)MC3Items.beam).applyUpgrade(stack, upgrade);
			Beam.setMaxMissiles(stack, 20);
			Beam.setMissiles(stack, missiles);
			Beam.setMaxPowerBombs(stack, 5);
			Beam.setPowerBombs(stack, 1);
			p.field_71071_by.field_70461_c = 0;
			p.field_71071_by.func_70299_a(0, stack);
			p.field_71075_bZ.field_75098_d = creative;
		}
		Host.tick(70);
	}

	private static void pressMissileKey()
	{
		// Sets the effective side to CLIENT so the KeyInputEvent handlers run as they would on the
		// client; the finally block puts back the previous side even if a handler throws.
		Side before = FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
		try
		{
			KeyBinding.func_74507_a(KeyBindingsMetroid.missile.func_151463_i());
			FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
		}
		finally
		{
			FMLCommonHandler.instance().setEffectiveSide(before);
		}
	}

	private static void holdUse(int ticks)
	{
		// Keeps the use key down for the given number of ticks, then releases it and runs one more
		// tick so the release is handled before the caller checks the shots.
		KeyBinding.func_74510_a(USE, true);
		Host.tick(ticks);
		KeyBinding.func_74510_a(USE, false);
		Host.tick(1);
	}

	/** The shots made since the last call. */
	private static List<String> shots()
	{
		List<String> names = new ArrayList<String>();
		// Removing each listed entity means the next call reports only newer ones; the list is
		// empty when nothing was spawned.
		for (Object o : Host.overworld.field_72996_f)
			if (!(o instanceof EntityPlayer) && !((Entity)o).field_70128_L)
			{
				names.add(o.getClass().getSimpleName());
				((Entity)o).func_70106_y();
			}
		return names;
	}

	@Test
	public void keysFireTheBeamsShotsAndSpendMissilesOnce()
	{
		// In wave mode (1) with 3 missiles, one tick of use gives a single wave bolt.
		hold(1, 3, false, Beam.WAVEBEAM, Beam.MISSILE);
		shots();
		holdUse(1);
		assertEquals(Arrays.asList("EntityWaveBolt"), shots());
		// After 20 ticks, the first missile press fires; the second, made at once, fires nothing,
		// so 3 drops to 2.
		Host.tick(20);
		pressMissileKey();
		pressMissileKey(); // cooling down
		assertEquals(Arrays.asList("EntityMissile"), shots());
		assertEquals(2, Beam.getMissiles(player.func_70694_bm()));

		// In creative mode the missile still fires, but the count stays at 3.
		hold(0, 3, true, Beam.MISSILE);
		pressMissileKey();
		assertEquals(Arrays.asList("EntityMissile"), shots());
		assertEquals(3, Beam.getMissiles(player.func_70694_bm()));
	}

	@Test
	public void eachFireCodeSpawnsItsShot()
	{
		// With slot 0 emptied, a fire packet spawns nothing.
		player.field_71071_by.func_70299_a(0, null);
		shots();
		Main.network.sendToServer(new MetroidFirePacket((byte)8, 1.5F));
		assertTrue(shots().isEmpty()); // no beam held
		hold(0, 0, false);
		shots();
		List<String> names = new ArrayList<String>();
		// Sends codes 1 to 29 in order and takes the newest entity in the world list as each shot,
		// so each packet must be handled before sendToServer returns. Charged shots must also
		// carry the 1.5 charge.
		for (int code = 1; code <= 29; code++)
		{
			Main.network.sendToServer(new MetroidFirePacket((byte)code, 1.5F));
			Entity shot = (Entity)Host.overworld.field_72996_f.get(Host.overworld.field_72996_f.size() - 1);
			if (shot instanceof EntityChargedMetroidBolt)
				assertEquals(1.5F, ((EntityChargedMetroidBolt)shot).chargeAmount, 0);
			names.add(shot.getClass().getSimpleName().replace("Entity", ""));
		}
		assertEquals(Arrays.asList("PowerBolt", "WaveBolt", "IceBolt", "PlasmaBolt", "DarkBolt", "LightBolt", "AnnihilatorBolt",
				"ChargedPowerBolt", "ChargedWaveBolt", "ChargedIceBolt", "ChargedPlasmaBolt", "ChargedDarkBolt", "ChargedLightBolt",
				"ChargedAnnihilatorBolt", "Missile", "SuperMissile", "Wavebuster", "IceSpreader", "Flamethrower", "DarkBurst", "SunBurst",
				"SonicBoom", "Pulse", "Bomb", "PowerBomb", "PlasmaMP3Bolt", "NovaBolt", "ChargedPlasmaMP3Bolt", "ChargedNovaBolt"), names);
		// The loop's 29 shots were never cleared, so the phazon shot is the 30th entry. With
		// phazon set on the held beam, code 23, which gave Pulse in the loop, spawns
		// EntityPhazonBeam instead.
		Beam.setPhazon(player.func_70694_bm(), true);
		Main.network.sendToServer(new MetroidFirePacket((byte)23));
		assertEquals(Arrays.asList("EntityPhazonBeam"), shots().subList(29, 30));
	}

	@Test
	public void ammunitionNeverGoesBelowZero()
	{
		// With 12 missiles and wavebuster, a missile press 55 ticks into holding use leaves 2.
		// After 20 more ticks and the release, the count ends at 0, not below.
		hold(1, 12, false, Beam.WAVEBEAM, Beam.MISSILE, Beam.WAVEBUSTER);
		KeyBinding.func_74510_a(USE, true);
		Host.tick(55);
		pressMissileKey();
		assertEquals(2, Beam.getMissiles(player.func_70694_bm()));
		Host.tick(20);
		KeyBinding.func_74510_a(USE, false);
		Host.tick(1);
		assertEquals(0, Beam.getMissiles(player.func_70694_bm()));

		// With no missiles, the missile key outside morph fires nothing, and the power bomb is not
		// dropped either.
		hold(0, 0, false, Beam.MISSILE, Beam.POWERBOMB);
		shots();
		pressMissileKey();
		assertEquals(0, shots().size());
		// Morph is set on both players because the key is read on the client while the shot is
		// made on the server; in morph the same key lays the single power bomb, leaving 0.
		MC3DataPlayer.get(player).morph = MC3DataPlayer.get(client).morph = true;
		pressMissileKey();
		MC3DataPlayer.get(player).morph = MC3DataPlayer.get(client).morph = false;
		assertEquals(Arrays.asList("EntityPowerBomb"), shots());
		assertEquals(0, Beam.getPowerBombs(player.func_70694_bm()));
	}
}
