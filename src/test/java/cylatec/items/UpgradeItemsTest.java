/*
 * Checks each usable upgrade item on a server player. use puts a stack of the item in hotbar slot
 * 0 and has the server handle a right-click with it, returning whether the item acted. beam places
 * a beam with chosen upgrades in a chosen slot. The item changes the first beam, suit piece or
 * player data that qualifies, takes one from the stack and unlocks data entries. A second use with
 * nothing left to change must return false and leave the stack as it was. Each test logs in its
 * own player, so inventories and data do not carry over, while limits such as maxmissiles are game
 * rules set per test on the shared world.
 */
package cylatec.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import cylatec.Achievements;
import cylatec.MC3DataPlayer;
import cylatec.api.item.IItemUpgradable;
import cylatec.armor.MetroidArmorHelper;
import cylatec.init.MC3Items;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import standin.Host;

/** The upgrade items, the power-bomb and missile expansions, the energy tank, the upgrade remover and the ship item, used by a player. */
public class UpgradeItemsTest
{
	@BeforeClass
	public static void start()
	{
		Host.startServer(new File("target/run/UpgradeItemsTest"));
	}

	private static IItemUpgradable beams()
	{
		return (IItemUpgradable) MC3Items.beam;
	}

	/**
	 * Writes straight into the main inventory array, replacing whatever is in that slot; the stack
	 * returned is the one the player holds, so later asserts on it see the item's changes.
	 */
	private static ItemStack beam(EntityPlayerMP player, int slot, String... upgrades)
	{
		ItemStack stack = new ItemStack(MC3Items.beam);
		for (String upgrade : upgrades) beams().applyUpgrade(stack, upgrade);
		player.field_71071_by.field_70462_a[slot] = stack;
		return stack;
	}

	/** Right-click in the air with size items held in the first hotbar slot, as the server handles it. */
	private static boolean use(EntityPlayerMP player, Item item, int size)
	{
		// Always starts from a new stack of size items, so leftovers from an earlier use never
		// carry over; after the call, slot 0 is null when the last item was used up.
		player.field_71071_by.field_70461_c = 0;
		player.field_71071_by.field_70462_a[0] = new ItemStack(item, size);
		return player.field_71134_c.func_73085_a(player, player.field_70170_p, player.field_71071_by.field_70462_a[0]);
	}

	private static ItemStack held(EntityPlayerMP player)
	{
		return player.field_71071_by.field_70462_a[0];
	}

	@Test
	public void upgradeGoesToTheFirstBeamLackingItAndIsUsedUp()
	{
		EntityPlayerMP player = Host.login("Upgrader");
		// The beam in slot 2 already has the wave beam, so the upgrade skips it and goes to slot
		// 5, the first beam lacking it. The single item is then used up, leaving slot 0 empty.
		beam(player, 2, Beam.WAVEBEAM);
		ItemStack first = beam(player, 5), second = beam(player, 9);
		assertTrue(use(player, MC3Items.waveUpgrade, 1));
		assertTrue(beams().hasUpgrade(first, Beam.WAVEBEAM));
		assertFalse(beams().hasUpgrade(second, Beam.WAVEBEAM));
		assertNull(held(player));

		// A second use fills slot 9; a third finds no beam lacking the upgrade, returns false and
		// keeps the item.
		assertTrue(use(player, MC3Items.waveUpgrade, 1));
		assertTrue(beams().hasUpgrade(second, Beam.WAVEBEAM));
		assertFalse(use(player, MC3Items.waveUpgrade, 1));
		assertEquals(1, held(player).field_77994_a);
	}

	@Test
	public void eachUpgradeNeedsItsPrerequisites()
	{
		// Each row holds the upgrade item, the upgrade it grants, and then the upgrades a beam
		// must have first; rows of length 2, such as plasma, need only a bare beam.
		Object[][] upgrades = {
			{MC3Items.plasmaUpgrade, Beam.PLASMABEAM},
			{MC3Items.plasmaMP3Upgrade, Beam.PLASMABEAMMP3}, {MC3Items.wavebusterUpgrade, Beam.WAVEBUSTER, Beam.WAVEBEAM},
			{MC3Items.annihilatorUpgrade, Beam.ANNIHILATORBEAM, Beam.DARKBEAM, Beam.LIGHTBEAM},
			{MC3Items.sunBurstUpgrade, Beam.SUNBURST, Beam.LIGHTBEAM}, {MC3Items.sonicBoomUpgrade, Beam.SONICBOOM, Beam.ANNIHILATORBEAM},
			{MC3Items.superMissileUpgrade, Beam.SUPERMISSILE, Beam.MISSILE}, {MC3Items.powerBombUpgrade, Beam.POWERBOMB, Beam.BOMBS}};
		EntityPlayerMP player = Host.login("Learner");
		for (Object[] row : upgrades)
		{
			String upgrade = (String) row[1];
			int needs = row.length - 2;
			// The inventory is emptied for each row so that beams from the previous row cannot
			// take this row's upgrade.
			Arrays.fill(player.field_71071_by.field_70462_a, null);
			// One beam per prerequisite, each lacking that one, then a beam with all of them.
			ItemStack[] lacking = new ItemStack[needs];
			for (int i = 0; i < needs; i++)
			{
				lacking[i] = beam(player, 1 + i);
				for (int j = 0; j < needs; j++) if (j != i) beams().applyUpgrade(lacking[i], (String) row[2 + j]);
			}
			ItemStack ready = beam(player, 1 + needs);
			for (int j = 0; j < needs; j++) beams().applyUpgrade(ready, (String) row[2 + j]);

			// The lacking beams sit in lower slots than ready, so the upgrade reaches ready only
			// by passing over every beam missing a prerequisite. For annihilator, slot 1 has only
			// light and slot 2 only dark, while slot 3 has both and takes it.
			assertTrue(upgrade, use(player, (Item) row[0], 1));
			assertTrue(upgrade, beams().hasUpgrade(ready, upgrade));
			for (ItemStack beam : lacking) assertFalse(upgrade, beams().hasUpgrade(beam, upgrade));
			assertFalse(upgrade, use(player, (Item) row[0], 1));
		}
	}

	@Test
	public void powerBombExpansionRaisesMaximumAndCountUpToTheRule()
	{
		EntityPlayerMP player = Host.login("Bomber");
		// With the rule at 2, the beam in slot 1 is already at 2 and the one in slot 2 has no
		// power bomb upgrade, so only spent, with a maximum of 1, qualifies. Its maximum rises to
		// 2 and its count to 1, the stack of 3 drops to 2, and a second use fails because no beam
		// is left below the rule.
		player.field_70170_p.func_82736_K().func_82764_b("maxpowerbombs", "2");
		ItemStack full = beam(player, 1, Beam.POWERBOMB);
		Beam.setMaxPowerBombs(full, 2);
		beam(player, 2, Beam.BOMBS);
		ItemStack spent = beam(player, 3, Beam.POWERBOMB);
		Beam.setMaxPowerBombs(spent, 1);

		assertTrue(use(player, MC3Items.powerBombExpansion, 3));
		assertEquals(2, Beam.getMaxPowerBombs(spent));
		assertEquals(1, Beam.getPowerBombs(spent));
		assertEquals(2, held(player).field_77994_a);
		assertTrue(MC3DataPlayer.get(player).getEntry("inventory.morphball.powerbombexpansion"));
		assertFalse(use(player, MC3Items.powerBombExpansion, 3));
		assertEquals(2, Beam.getMaxPowerBombs(full));
	}

	@Test
	public void missileExpansionRaisesMaximumAndCountUpToTheRule()
	{
		EntityPlayerMP player = Host.login("Gunner");
		// With the rule at 30, the full beam is skipped and spent goes from a maximum of 25 to 30
		// and from 0 missiles to 5, so one expansion adds 5 to both. A second use fails because no
		// beam is left below 30.
		player.field_70170_p.func_82736_K().func_82764_b("maxmissiles", "30");
		ItemStack full = beam(player, 1, Beam.MISSILE);
		Beam.setMaxMissiles(full, 30);
		beam(player, 2, Beam.WAVEBEAM);
		ItemStack spent = beam(player, 3, Beam.MISSILE);
		Beam.setMaxMissiles(spent, 25);

		assertTrue(use(player, MC3Items.missileExpansion, 3));
		assertEquals(30, Beam.getMaxMissiles(spent));
		assertEquals(5, Beam.getMissiles(spent));
		assertEquals(2, held(player).field_77994_a);
		assertTrue(MC3DataPlayer.get(player).getEntry("inventory.upgrades.missileexpansion"));
		assertFalse(use(player, MC3Items.missileExpansion, 3));
		assertEquals(30, Beam.getMaxMissiles(full));
	}

	@Test
	public void energyTankAddsAFullTankUpToTheRule()
	{
		EntityPlayerMP player = Host.login("Tank");
		// Without the suit chestplate, the tank is refused.
		player.field_70170_p.func_82736_K().func_82764_b("maxenergy", "2");
		assertFalse(use(player, MC3Items.energyTank, 3));
		// The chestplate starts with 1 tank and 30 energy; one tank raises this to 2 tanks, the
		// rule's limit, and to 130 energy, which is the 30 plus a full tank of 100.
		player.field_71071_by.field_70460_b[2] = new ItemStack(MC3Items.powerSuitChestplate);
		ItemStack chest = player.func_82169_q(2);
		MetroidArmorHelper.setEnergyTanks(chest, 1);
		MetroidArmorHelper.setEnergy(chest, 30.0F);

		assertTrue(use(player, MC3Items.energyTank, 3));
		assertEquals(2, MetroidArmorHelper.getEnergyTanks(chest));
		assertEquals(130.0F, MetroidArmorHelper.getEnergy(chest), 0.0F);
		assertEquals(2, held(player).field_77994_a);
		assertTrue(MC3DataPlayer.get(player).getEntry("inventory.suits.energytank"));
		assertFalse(use(player, MC3Items.energyTank, 3));
		assertEquals(2, MetroidArmorHelper.getEnergyTanks(chest));
	}

	@Test
	public void upgradeRemoverStripsAndStepsTheSuitDown()
	{
		EntityPlayerMP player = Host.login("Stripped");
		// Armor indices 0 to 3 take boots through helmet, matching the power array checked later.
		// Each piece gets a custom name so the test can show the name survives the swap to power
		// suit items.
		Item[] gravity = {MC3Items.gravitySuitBoots, MC3Items.gravitySuitLeggings, MC3Items.gravitySuitChestplate, MC3Items.gravitySuitHelmet};
		for (int i = 0; i < 4; i++)
		{
			player.field_71071_by.field_70460_b[i] = new ItemStack(gravity[i]);
			NBTTagCompound named = new NBTTagCompound(); // each piece named on an anvil
			named.func_74782_a("display", new NBTTagCompound());
			named.func_74775_l("display").func_74778_a("Name", "piece " + i);
			player.field_71071_by.field_70460_b[i].func_77982_d(named);
		}
		// The chestplate gets 3 tanks and full energy; the remover must strip both and drop 3
		// energy tanks.
		MetroidArmorHelper.setEnergyTanks(player.func_82169_q(2), 3);
		MetroidArmorHelper.resetEnergy(player.func_82169_q(2));
		// Missiles at 35 drop as 2 missile expansions, matching a base of 25 plus 5 each, and 3
		// power bombs drop as 2 power bomb expansions, a base of 1 plus 1 each. The dark beam is
		// the one upgrade checked to stay.
		ItemStack beam = beam(player, 4, Beam.WAVEBEAM, Beam.WAVEBUSTER, Beam.DARKBEAM, Beam.MISSILE, Beam.POWERBOMB);
		Beam.setMaxMissiles(beam, 35);
		Beam.setMissiles(beam, 35);
		Beam.setMaxPowerBombs(beam, 3);
		Beam.setPowerBombs(beam, 3);

		assertTrue(use(player, MC3Items.upgradeRemover, 1));
		assertNull(held(player));
		for (String upgrade : new String[] {Beam.WAVEBEAM, Beam.WAVEBUSTER, Beam.POWERBOMB}) assertFalse(upgrade, beams().hasUpgrade(beam, upgrade));
		assertTrue(beams().hasUpgrade(beam, Beam.DARKBEAM));
		assertEquals(0, Beam.getMaxMissiles(beam) + Beam.getMissiles(beam) + Beam.getMaxPowerBombs(beam) + Beam.getPowerBombs(beam));
		Item[] power = {MC3Items.powerSuitBoots, MC3Items.powerSuitLeggings, MC3Items.powerSuitChestplate, MC3Items.powerSuitHelmet};
		for (int i = 0; i < 4; i++)
		{
			assertSame(power[i], player.func_82169_q(i).func_77973_b());
			assertEquals("piece " + i, player.func_82169_q(i).func_82833_r());
		}
		assertEquals(0, MetroidArmorHelper.getEnergyTanks(player.func_82169_q(2)));
		assertEquals(0.0F, MetroidArmorHelper.getEnergy(player.func_82169_q(2)), 0.0F);

		// Every EntityItem in the world is counted, so the expected map only matches if the
		// remover's drops are the only items lying there.
		Map<Item, Integer> drops = new HashMap<Item, Integer>();
		for (Object o : player.field_70170_p.field_72996_f)
		{
			if (!(o instanceof EntityItem)) continue;
			EntityItem drop = (EntityItem) o;
			assertEquals("Stripped", drop.func_145798_i());
			assertEquals(0, drop.field_145804_b);
			Integer n = drops.get(drop.func_92059_d().func_77973_b());
			drops.put(drop.func_92059_d().func_77973_b(), (n == null ? 0 : n) + drop.func_92059_d().field_77994_a);
		}
		Map<Item, Integer> expected = new HashMap<Item, Integer>();
		expected.put(MC3Items.missileExpansion, 2);
		expected.put(MC3Items.powerBombExpansion, 2);
		expected.put(MC3Items.energyTank, 3);
		expected.put(MC3Items.waveUpgrade, 1);
		expected.put(MC3Items.wavebusterUpgrade, 1);
		expected.put(MC3Items.powerBombUpgrade, 1);
		assertEquals(expected, drops);
	}

	@Test
	public void shipItemGivesOneShip()
	{
		// The first use sets hasShip and a ship id, uses up the item, and unlocks the gunship and
		// command visor entries and the ship achievement. A second use, with a ship already owned,
		// returns false and keeps the item.
		EntityPlayerMP player = Host.login("Pilot");
		MC3DataPlayer data = MC3DataPlayer.get(player);
		assertTrue(use(player, MC3Items.ship, 1));
		assertTrue(data.hasShip);
		assertNotNull(data.shipID);
		assertNull(held(player));
		assertTrue(data.getEntry("research.vehicles.gunship"));
		assertTrue(data.getEntry("inventory.upgrades.commandvisor"));
		assertTrue(player.func_147099_x().func_77443_a(Achievements.ship));

		assertFalse(use(player, MC3Items.ship, 1));
		assertEquals(1, held(player).field_77994_a);
	}
}
