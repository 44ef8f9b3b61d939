/*
 * Checks, with one server player, how a beam stack takes its state. Each tick, the hyper and
 * phazon flags follow the player's MC3DataPlayer onto the held beam only. A melee hit with the
 * beam leaves a zombie untouched. Crafting through Host.craft unlocks entries and an achievement,
 * and the tooltip lines are built from mode, upgrades and ammunition. hold selects slot 0 and puts
 * a new stack with the given damage there, so each test works on its own stack.
 */
package cylatec.items;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import cylatec.Achievements;
import cylatec.HyperType;
import cylatec.MC3DataPlayer;
import cylatec.init.MC3Items;

import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

import standin.Host;

/** The beam is crafted from its recipe and keeps its state per stack. */
public class BeamTest
{
	private static EntityPlayerMP player;
	private static Beam BEAM;

	@BeforeClass
	public static void start()
	{
		Host.startServer(new File("target/run/BeamTest"));
		player = Host.login("Samus");
		BEAM = (Beam)MC3Items.beam;
	}

	/**
	 * The damage value is the beam's mode, for example 1 for wave in the tooltip test.
	 */
	private static ItemStack hold(int damage)
	{
		ItemStack stack = new ItemStack(MC3Items.beam, 1, damage);
		player.field_71071_by.field_70461_c = 0;
		player.field_71071_by.func_70299_a(0, stack);
		return stack;
	}

	@Test
	public void heldBeamFollowsHyperAndPhazonAndRefusesMelee()
	{
		// A second beam in slot 5 is not the held one, so it must stay without hyper while the
		// held stack follows data.hyperType after one tick.
		ItemStack held = hold(0), other = new ItemStack(MC3Items.beam);
		player.field_71071_by.func_70299_a(5, other);
		MC3DataPlayer data = MC3DataPlayer.get(player);
		data.hyperType = HyperType.PED;
		Host.tick(1);
		assertTrue(Beam.getHyper(held));
		assertFalse(Beam.getHyper(other));
		// A phazon hyper type sets the phazon flag, and NONE clears both flags on the next tick.
		data.hyperType = HyperType.PHAZON;
		Host.tick(1);
		assertTrue(Beam.getPhazon(held));
		data.hyperType = HyperType.NONE;
		Host.tick(1);
		assertFalse(Beam.getHyper(held) || Beam.getPhazon(held));

		// The zombie starts at the full 20 health; still having 20 after the attack shows that the
		// held beam deals no melee damage.
		EntityZombie zombie = new EntityZombie(Host.overworld);
		zombie.func_70107_b(0.5, 64, 1.5);
		Host.overworld.func_72838_d(zombie);
		player.func_71059_n(zombie);
		assertEquals(20, zombie.func_110143_aJ(), 0);
	}

	@Test
	public void craftingTheBeamOpensItsEntriesAndTheFirstAchievement()
	{
		EntityPlayerMP crafter = Host.login("Crafter");
		MC3DataPlayer data = MC3DataPlayer.get(crafter);
		ItemStack c = new ItemStack(MC3Items.chozoCompound);
		// With the last grid slot empty there is no result and no entry is unlocked; filling that
		// ninth slot yields the beam.
		assertNull(Host.craft(crafter, c, c, c, c, null, null, c, c, null));
		assertFalse(data.getEntry("inventory.beams.power"));

		// Crafting unlocks both the power beam and charge beam entries and grants the power beam
		// achievement.
		assertSame(MC3Items.beam, Host.craft(crafter, c, c, c, c, null, null, c, c, c).func_77973_b());
		assertTrue(data.getEntry("inventory.beams.power") && data.getEntry("inventory.upgrades.chargebeam"));
		assertTrue(crafter.func_147099_x().func_77443_a(Achievements.powerbeam));
	}

	@Test
	public void tooltipTellsModeUpgradesAndCounts()
	{
		ItemStack stack = hold(1);
		// applyUpgrade returns true when it adds the upgrade and false when the stack already has
		// it.
		assertTrue(BEAM.applyUpgrade(stack, Beam.WAVEBEAM));
		assertFalse(BEAM.applyUpgrade(stack, Beam.WAVEBEAM));
		BEAM.applyUpgrade(stack, Beam.MISSILE);
		BEAM.applyUpgrade(stack, Beam.WAVEBUSTER);
		BEAM.applyUpgrade(stack, Beam.POWERBOMB);
		BEAM.removeUpgrade(stack, Beam.WAVEBUSTER);
		// Missiles set to 9 against a maximum of 5 read back as 5/5 in the tooltip.
		Beam.setMaxMissiles(stack, 5);
		Beam.setMissiles(stack, 9);
		Beam.setMaxPowerBombs(stack, 2);
		List<String> lines = new ArrayList<String>();
		BEAM.func_77624_a(stack, player, lines, false);
		// Outside morph, the lines give the mode (wave), the owned beams, a switch hint and
		// combos; wavebuster was removed, so combos shows none.
		assertEquals(Arrays.asList("\u00a76lore.mc3.mode", "\u00a7elore.mc3.beam.wave", "\u00a76lore.mc3.beams", "\u00a7elore.mc3.beam.power",
				"\u00a7elore.mc3.beam.wave", "\u00a7blore.mc3.switchbeam", "\u00a76lore.mc3.combos", "\u00a7elore.mc3.none", "\u00a76lore.mc3.missiles: \u00a7e5/5"), lines);
		// In morph the tooltip switches to ball mode and weapons and shows power bombs as 0/2;
		// morph is turned off again at once so later tooltips are read outside morph.
		MC3DataPlayer.get(player).morph = true;
		lines.clear();
		BEAM.func_77624_a(stack, player, lines, false);
		MC3DataPlayer.get(player).morph = false;
		assertEquals(Arrays.asList("\u00a76lore.mc3.mode", "\u00a7elore.mc3.ball", "\u00a76lore.mc3.weapons", "\u00a7elore.mc3.none",
				"\u00a76lore.mc3.ball.powerbombs: \u00a7e0/2"), lines);
		stack.func_77964_b(99); // no beam has this mode: read as the power beam, as the icon is
		lines.clear();
		BEAM.func_77624_a(stack, player, lines, false);
		assertEquals("\u00a7elore.mc3.beam.power", lines.get(1));
	}
}
