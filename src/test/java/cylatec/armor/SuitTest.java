/*
 * Starts a dedicated server and checks the suits: energy bounds on the chestplate, abilities that
 * need all four pieces, liquid checks on non-players, hyper mode entered and left through
 * MetroidHyperPacket or by running out, phazon mode in phazon fluid, corruption by phazon damage,
 * and healing past full health going into energy. Each test logs in a player under its own name,
 * and wear, hyper, fall and airAfterDiving drive that player. Liquid tests place blocks at 0,64,0
 * and 0,65,0, where a freshly logged-in player stands, and set them back to air afterwards.
 */
package cylatec.armor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import cylatec.HyperType;
import cylatec.MC3DataPlayer;
import cylatec.MC3MethodBypass;
import cylatec.Main;
import cylatec.init.MC3Fluids;
import cylatec.init.MC3Items;
import cylatec.items.Beam;
import cylatec.networking.MetroidHyperPacket;
import cylatec.utils.Util;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IChatComponent;

import standin.Host;

/**
 * The suit's energy, full-set checks and abilities; hyper mode, phazon and healing into
 * energy. The suit's liquid and damage hooks on players are tested through the patches in MC3ASMCommonTest.
 */
public class SuitTest
{
	@BeforeClass
	public static void start()
	{
		// Started once for the whole class; all tests share this server and its overworld.
		Host.startServer(new File("target/run/SuitTest"));
	}

	/** Boots, leggings, chestplate, helmet of each suit. */
	private static Item[] suit(String name)
	{
		Item[] pieces = new Item[4];
		String[] parts = {"Boots", "Leggings", "Chestplate", "Helmet"};
		try
		{
			// Fields are looked up by name, so "varia" reads variaSuitBoots to variaSuitHelmet; a
			// missing field becomes an AssertionError and fails the test.
			for (int i = 0; i < 4; i++) pieces[i] = (Item) MC3Items.class.getField(name + "Suit" + parts[i]).get(null);
		}
		catch (ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
		return pieces;
	}

	/** Puts the suit on; the chestplate (returned) gets the tanks, full. */
	private static ItemStack wear(EntityPlayerMP player, String name, int tanks)
	{
		Item[] pieces = suit(name);
		// Armor slot i matches the order of suit(): 0 boots, 1 leggings, 2 chestplate, 3 helmet.
		for (int i = 0; i < 4; i++) player.field_71071_by.field_70460_b[i] = new ItemStack(pieces[i]);
		ItemStack chest = player.func_82169_q(2);
		// Tanks are set before resetEnergy, so the energy is filled to the new maximum, e.g. 100
		// for one tank.
		MetroidArmorHelper.setEnergyTanks(chest, tanks);
		MetroidArmorHelper.resetEnergy(chest);
		return chest;
	}

	private static void hyper(EntityPlayerMP player)
	{
		// Set first so the server-bound packet is handled as coming from this player.
		SimpleNetworkWrapper.clientPlayerName = player.func_70005_c_();
		Main.network.sendToServer(new MetroidHyperPacket());
	}

	private static EntityPlayerMP login(String name, float health)
	{
		EntityPlayerMP player = Host.login(name);
		// Max health is raised before health is set, so the health of 40 is not cut down to the
		// old maximum of 20.
		player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(health);
		player.func_70606_j(health);
		return player;
	}

	@Test
	public void energyStaysBetweenZeroAndTheTanks()
	{
		EntityPlayerMP player = Host.login("Tanks");
		ItemStack chest = wear(player, "varia", 1);
		assertEquals(100, MetroidArmorHelper.getMaxEnergy(chest));
		// The chest starts full at 100; draining 40 leaves 60 with nothing returned.
		assertEquals(0.0F, MetroidArmorHelper.changeEnergy(chest, -40.0F), 0.0F);
		// A gain past the maximum is capped at 100 and returns 0, not the excess.
		assertEquals(0.0F, MetroidArmorHelper.changeEnergy(chest, 500.0F), 0.0F);
		assertEquals(100.0F, MetroidArmorHelper.getEnergy(chest), 0.0F);
		// A drain larger than the energy returns the shortfall: 100 - 130 leaves 0 and returns 30.
		assertEquals(30.0F, MetroidArmorHelper.changeEnergy(chest, -130.0F), 0.0F);
		assertEquals(0.0F, MetroidArmorHelper.getEnergy(chest), 0.0F);
		MetroidArmorHelper.setEnergy(chest, -5.0F);
		assertEquals(0.0F, MetroidArmorHelper.getEnergy(chest), 0.0F);
		MetroidArmorHelper.changeEnergyTanks(chest, -5);
		MetroidArmorHelper.setEnergyTanks(chest, -1);
		// Tanks never go below zero, whether changed by -5 or set to -1.
		assertEquals(0, MetroidArmorHelper.getEnergyTanks(chest));
		// With zero tanks the maximum is 0, so a gain of 50 is lost and returns 0.
		assertEquals(0.0F, MetroidArmorHelper.changeEnergy(chest, 50.0F), 0.0F);
		assertEquals(0.0F, MetroidArmorHelper.getEnergy(chest), 0.0F);
	}

	/** Water at the player's feet and eyes for 20 ticks: the air left. */
	private static int airAfterDiving(EntityPlayerMP player)
	{
		// Water at the player's feet and eyes for 20 ticks; both blocks go back to air before the
		// air supply is read.
		Host.overworld.func_147465_d(0, 64, 0, Blocks.field_150355_j, 0, 2);
		Host.overworld.func_147465_d(0, 65, 0, Blocks.field_150355_j, 0, 2);
		Host.tick(20);
		Host.overworld.func_147465_d(0, 64, 0, Blocks.field_150350_a, 0, 2);
		Host.overworld.func_147465_d(0, 65, 0, Blocks.field_150350_a, 0, 2);
		return player.func_70086_ai();
	}

	/** The client reports a 10-block fall, a block a tick, then the landing: the health lost. */
	private static float fall(EntityPlayerMP player)
	{
		float before = player.func_110143_aJ();
		for (int i = 0; i < 10; i++)
		{
			// Each of the 10 ticks reports one block of fall while airborne; the final call with
			// true lands and applies any fall damage.
			player.func_71122_b(-1.0D, false);
			Host.tick(1);
		}
		player.func_71122_b(-1.0D, true);
		return before - player.func_110143_aJ();
	}

	@Test
	public void suitAbilitiesNeedEveryPiece()
	{
		EntityPlayerMP player = Host.login("Diver");
		wear(player, "varia", 0);
		// Filled each tick before the tick's breath is taken.
		assertEquals(299, airAfterDiving(player));
		// With the full set, the 10-block fall costs no health.
		assertEquals(0.0F, fall(player), 0.0F);
		// A full set grants both potion effects.
		assertTrue(player.func_70644_a(Potion.field_76426_n) && player.func_70644_a(Potion.field_76430_j));

		// Removing the boots breaks the full set.
		player.field_71071_by.field_70460_b[0] = null;
		// Without the suit the air supply falls by one each tick: 300 - 20 = 280.
		assertEquals(280, airAfterDiving(player));
		assertTrue(fall(player) > 0.0F);
		assertFalse(player.func_70644_a(Potion.field_76426_n) || player.func_70644_a(Potion.field_76430_j));
	}

	@Test
	public void liquidChecksOfOtherEntitiesThanPlayersAreLeftAlone()
	{
		EntityPlayerMP player = Host.login("Bystander");
		EntityZombie zombie = new EntityZombie(Host.overworld);
		zombie.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v);
		Host.overworld.func_147465_d(0, 64, 0, MC3Fluids.phazonBlock, 0, 2);
		// In phazon, the lava-movement bypasses for a zombie give the same true as for any entity.
		assertTrue(MC3MethodBypass.handleLavaMovement(zombie) && MC3MethodBypass.handleLavaMovement2(zombie));
		Host.overworld.func_147465_d(0, 64, 0, Blocks.field_150355_j, 0, 2);
		// The zombie's water check must run before isInWater reads its flag.
		zombie.func_70072_I();
		assertTrue(MC3MethodBypass.isInWater(zombie));
		Host.overworld.func_147465_d(0, 64, 0, Blocks.field_150350_a, 0, 2);
	}

	/** MetroidHyperPacket enters and leaves hyper mode. */
	@Test
	public void hyperModeEnteredAndLeft()
	{
		// The stand-in has no damage patch: hyper mode's price lands on health, so this player has 40.
		EntityPlayerMP player = login("Hyper", 40.0F);
		// Three tanks on the phazon suit meet hyper mode's energy need.
		ItemStack chest = wear(player, "phazon", 3);
		MC3DataPlayer data = MC3DataPlayer.get(player);
		hyper(player);
		assertSame(HyperType.PED, data.hyperType);
		assertEquals(500, data.hyperTicks);
		assertEquals(1.0F, data.phazon, 0.0F);
		// The strength effect is amplifier 4, i.e. level 5.
		assertEquals(4, player.func_70660_b(Potion.field_76429_m).func_76458_c());
		// Entering costs 20 of the 40 health.
		assertEquals(20.0F, player.func_110143_aJ(), 0.0F);

		// Leaving turns the phazon into healing; past full health it goes into the suit's energy.
		player.func_70606_j(30.0F);
		MetroidArmorHelper.setEnergy(chest, 200.0F);
		hyper(player);
		assertSame(HyperType.NONE, data.hyperType);
		assertEquals(0, data.hyperTicks);
		assertEquals(0.0F, data.phazon, 0.0F);
		assertNull(player.func_70660_b(Potion.field_76429_m));
		// Leaving heals 10 to reach the full 40, and the rest goes to the suit: 200 + 50 = 250.
		assertEquals(40.0F, player.func_110143_aJ(), 0.0F);
		assertEquals(250.0F, MetroidArmorHelper.getEnergy(chest), 0.0F);
	}

	@Test
	public void hyperModeRunsOutWithItsTicks()
	{
		EntityPlayerMP player = login("Waiter", 40.0F);
		wear(player, "phazon", 3);
		MC3DataPlayer data = MC3DataPlayer.get(player);
		hyper(player);
		// After 499 ticks hyper mode is still on and its strength effect has one tick left.
		Host.tick(499);
		assertSame(HyperType.PED, data.hyperType);
		assertEquals(1, player.func_70660_b(Potion.field_76429_m).func_76459_b());
		Host.tick(1);
		assertSame(HyperType.NONE, data.hyperType);
		assertNull(player.func_70660_b(Potion.field_76429_m));
		// Running out also brings health back to 40.
		assertEquals(40.0F, player.func_110143_aJ(), 0.0F);
	}

	@Test
	public void phazonModeWhileStandingInPhazonInAnImmuneSuit()
	{
		EntityPlayerMP player = Host.login("Immune");
		MC3DataPlayer data = MC3DataPlayer.get(player);
		ItemStack beam = new ItemStack(MC3Items.beam);
		player.field_71071_by.field_70461_c = 0;
		// The beam is the held item, in selected slot 0, so phazon mode can mark it.
		player.field_71071_by.field_70462_a[0] = beam;
		wear(player, "gravity", 1);
		Host.overworld.func_147465_d(0, 64, 0, MC3Fluids.phazonBlock, 0, 2);
		Host.tick(5);
		// The gravity suit is not enough for phazon mode, even standing in phazon.
		assertSame(HyperType.NONE, data.hyperType);
		wear(player, "phazon", 1);
		Host.tick(5);
		assertSame(HyperType.PHAZON, data.hyperType);
		assertTrue(Beam.getPhazon(beam));

		Host.overworld.func_147465_d(0, 64, 0, Blocks.field_150350_a, 0, 2);
		Host.tick(8);
		// With the phazon gone, the mode lasts 8 more ticks and ends on the 9th.
		assertSame(HyperType.PHAZON, data.hyperType);
		Host.tick(1);
		assertSame(HyperType.NONE, data.hyperType);
		Host.tick(1);
		// The beam's phazon flag is cleared one tick after the mode ends.
		assertFalse(Beam.getPhazon(beam));
	}

	@Test
	public void hyperModeNeedsPedEnergyAndNoFreshHit()
	{
		EntityPlayerMP player = login("Unready", 40.0F);
		MC3DataPlayer data = MC3DataPlayer.get(player);
		wear(player, "gravity", 3);
		hyper(player);
		// A gravity suit cannot enter hyper mode.
		assertSame(HyperType.NONE, data.hyperType);
		wear(player, "phazon", 0);
		hyper(player);
		// A phazon suit with zero tanks has no energy, so hyper mode is refused.
		assertSame(HyperType.NONE, data.hyperType);
		wear(player, "phazon", 1);
		// Magic damage of 20 counts as a fresh hit.
		player.func_70097_a(DamageSource.field_76376_m, 20.0F);
		hyper(player);
		assertSame(HyperType.NONE, data.hyperType);
		// The refused entry takes no price: health stays at 20.
		assertEquals(20.0F, player.func_110143_aJ(), 0.0F);
		// After 20 ticks the hit no longer blocks, and with health back at 40 hyper mode starts.
		Host.tick(20);
		player.func_70606_j(40.0F);
		hyper(player);
		assertSame(HyperType.PED, data.hyperType);
	}

	@Test
	public void phazonCorruptsOnlyPedSuits()
	{
		EntityPlayerMP player = Host.login("Corrupted");
		MC3DataPlayer data = MC3DataPlayer.get(player);
		wear(player, "gravity", 1);
		MC3DataPlayer.phazonDamage(player, 1.0F, 0.3F);
		// Phazon damage on a gravity suit does not corrupt.
		assertSame(HyperType.NONE, data.hyperType);
		wear(player, "phazon", 1);
		MC3DataPlayer.phazonDamage(player, 0.0F, 0.3F);
		// Damage of 0 adds no phazon.
		assertEquals(0.0F, data.phazon, 0.0F);

		MC3DataPlayer.phazonDamage(player, 1.0F, 0.3F);
		// Damage of 1 on a phazon suit corrupts: phazon 1, 500 ticks, and a 500-tick strength
		// effect.
		assertSame(HyperType.CORRUPT, data.hyperType);
		assertEquals(1.0F, data.phazon, 0.0F);
		assertEquals(500, data.hyperTicks);
		assertEquals(500, player.func_70660_b(Potion.field_76429_m).func_76459_b());
		data.hyperTicks = 100;
		MC3DataPlayer.phazonDamage(player, 1.0F, 0.3F);
		assertEquals(1.2F, data.phazon, 0.0F);
		// Damage while already corrupted raises phazon from 1.0 to 1.2 but keeps the lowered 100
		// ticks.
		assertEquals(100, data.hyperTicks);

		// Corrupted, hyper mode can be neither entered nor left: the player is told so.
		hyper(player);
		assertSame(HyperType.CORRUPT, data.hyperType);
		IChatComponent last = player.receivedChat.get(player.receivedChat.size() - 1);
		// The message is the untranslated key.
		assertEquals("msg.corrupt", last.func_150260_c());
	}

	@Test
	public void healingPastFullHealthGoesIntoSuitEnergy()
	{
		EntityPlayerMP player = Host.login("Healed");
		ItemStack chest = wear(player, "power", 1);
		MetroidArmorHelper.setEnergy(chest, 50.0F);
		player.func_70606_j(10.0F);
		Util.addHealth(player, 5.0F);
		// Healing that stays under full health adds nothing to the energy.
		assertEquals(15.0F, player.func_110143_aJ(), 0.0F);
		assertEquals(50.0F, MetroidArmorHelper.getEnergy(chest), 0.0F);
		Util.addHealth(player, 8.0F);
		assertEquals(20.0F, player.func_110143_aJ(), 0.0F);
		// Health goes 15 + 8 = 23, capped at 20; the 3 extra points become 15 energy, 5 per point:
		// 50 to 65.
		assertEquals(65.0F, MetroidArmorHelper.getEnergy(chest), 0.0F);
		Util.addHealth(player, 100.0F);
		// The overflow still stops at the one tank's 100 energy.
		assertEquals(100.0F, MetroidArmorHelper.getEnergy(chest), 0.0F);
		MetroidArmorHelper.setEnergy(chest, 0.0F);
		player.field_71071_by.field_70460_b[0] = null;
		Util.addHealth(player, 4.0F);
		// Without the boots the set is broken, and healing past full health gives no energy.
		assertEquals(0.0F, MetroidArmorHelper.getEnergy(chest), 0.0F);
	}
}
