/*
 * Starts a server with one player on a stone block at the origin and drops refill pickups where
 * the player stands, checking how each one changes beam ammunition, health and suit energy. Both
 * tests share the player and hotbar slot 0.
 */
package cylatec.entity.item;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

import cylatec.armor.MetroidArmorHelper;
import cylatec.init.MC3Items;
import cylatec.items.Beam;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

import standin.Host;

/** Refill pickups, touched by a player standing on them. */
public class RefillTest
{
	private static EntityPlayerMP player;

	@BeforeClass
	public static void start()
	{
		Host.startServer(new File("target/run/RefillTest"));
		player = Host.login("Samus");
		Host.overworld.func_147449_b(0, 63, 0, Blocks.field_150348_b);
	}

	/**
	 * The pickup goes at the centre of the block the player stands on, and two ticks must be
	 * enough for it to be touched and gone.
	 */
	private static void touch(Entity refill)
	{
		refill.func_70107_b(0.5, 64, 0.5);
		Host.overworld.func_72838_d(refill);
		Host.tick(2);
		assertTrue(refill.field_70128_L);
	}

	/**
	 * Sets both the missile and the power-bomb maximum to max whatever the upgrade, so one helper
	 * serves either kind of ammunition.
	 */
	private static ItemStack beam(int slot, String upgrade, int max)
	{
		ItemStack stack = new ItemStack(MC3Items.beam);
		((Beam)MC3Items.beam).applyUpgrade(stack, upgrade);
		Beam.setMaxMissiles(stack, max);
		Beam.setMaxPowerBombs(stack, max);
		player.field_71071_by.func_70299_a(slot, stack);
		return stack;
	}

	/** A full suit with one energy tank; returns its chestplate. */
	private static ItemStack suit()
	{
		ItemStack chestplate = new ItemStack(MC3Items.powerSuitChestplate);
		MetroidArmorHelper.setEnergyTanks(chestplate, 1);
		player.func_70062_b(1, new ItemStack(MC3Items.powerSuitBoots));
		player.func_70062_b(2, new ItemStack(MC3Items.powerSuitLeggings));
		player.func_70062_b(3, chestplate);
		player.func_70062_b(4, new ItemStack(MC3Items.powerSuitHelmet));
		return chestplate;
	}

	@Test
	public void refillsGiveAmmunitionAndEnergy()
	{
		ItemStack plain = beam(0, Beam.WAVEBEAM, 10), missiles = beam(1, Beam.MISSILE, 10), bombs = beam(2, Beam.POWERBOMB, 10);
		touch(new EntityMissileRefill(Host.overworld));
		touch(new EntityPowerBombRefill(Host.overworld));
		// The wave-beam stack has no missile upgrade, so it gets nothing; a refill gives five
		// missiles or one power bomb.
		assertEquals(0, Beam.getMissiles(plain));
		assertEquals(5, Beam.getMissiles(missiles));
		assertEquals(1, Beam.getPowerBombs(bombs));

		player.func_70606_j(10);
		touch(new EntitySmallEnergyRefill(Host.overworld));
		assertEquals(11, player.func_110143_aJ(), 0);
		touch(new EntityLargeEnergyRefill(Host.overworld));
		assertEquals(15, player.func_110143_aJ(), 0);
		ItemStack chestplate = suit();
		touch(new EntityUltraEnergyRefill(Host.overworld));
		assertEquals(20, player.func_110143_aJ(), 0);
		// The ultra refill fills the last five points of health, and the expected chestplate
		// energy is written as (20 - 5) * 5 = 75.
		assertEquals((20 - 5) * 5, MetroidArmorHelper.getEnergy(chestplate), 0);
	}

	@Test
	public void refillsStopAtTheMaximumAndOverflowOnlyIntoAFullSuit()
	{
		ItemStack stack = beam(0, Beam.MISSILE, 7);
		((Beam)MC3Items.beam).applyUpgrade(stack, Beam.POWERBOMB);
		Beam.setPowerBombs(stack, 7);
		// With a maximum of 7, two missile refills of five stop at 7, and power bombs already at 7
		// stay there.
		touch(new EntityMissileRefill(Host.overworld));
		touch(new EntityMissileRefill(Host.overworld));
		touch(new EntityPowerBombRefill(Host.overworld));
		assertEquals(7, Beam.getMissiles(stack));
		assertEquals(7, Beam.getPowerBombs(stack));

		ItemStack chestplate = suit();
		// Taking the helmet off breaks the full suit, so at full health the ultra refill leaves
		// the chestplate energy at 0.
		player.func_70062_b(4, null);
		player.func_70606_j(20);
		touch(new EntityUltraEnergyRefill(Host.overworld));
		assertEquals(0, MetroidArmorHelper.getEnergy(chestplate), 0);
	}
}
