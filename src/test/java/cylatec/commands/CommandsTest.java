/*
 * Runs the /refill, /mc3ship, /ships and /mc3convert commands as chat lines sent through the
 * server's command handler, and checks both the replies and the changes they make to the world.
 * The server starts once per class. Each test logs in a player who is made an operator, and the
 * `type` helper gathers the messages that player receives for a single line. The assertions
 * compare translation keys with their arguments, not rendered text.
 */
package cylatec.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import cylatec.MC3DataPlayer;
import cylatec.armor.MetroidArmorHelper;
import cylatec.entity.item.EntityMetroidShip;
import cylatec.entity.mob.EntityCacatac;
import cylatec.entity.mob.dark.DarkZombie;
import cylatec.init.MC3Items;
import cylatec.items.Beam;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IChatComponent;

import standin.Host;

/** /refill, /mc3ship, /ships and /mc3convert, typed by a player through the server's command handler. */
public class CommandsTest
{
	/**
	 * Replaced before each test, so no test sees the inventory or data of an earlier test's
	 * player.
	 */
	private EntityPlayerMP samus;

	@BeforeClass
	public static void start()
	{
		Host.startServer(new File("target/run/CommandsTest"));
	}

	@Before
	public void login()
	{
		// The name takes its digits from the clock, so each test's login is very likely a
		// different player.
		samus = Host.login("Samus" + System.nanoTime() % 100000);
		// Makes the player an operator so the commands are allowed.
		Host.server.func_71203_ab().func_152605_a(samus.func_146103_bH());
	}

	private List<String> type(String line)
	{
		// Clearing first means only the replies to this line are returned.
		samus.receivedChat.clear();
		Host.chat(samus, line);
		List<String> said = new ArrayList<String>();
		for (IChatComponent message : samus.receivedChat) said.add(message.func_150260_c());
		return said;
	}

	private String name()
	{
		return samus.func_70005_c_();
	}

	@Test
	public void refillFillsWhatEachWordNames()
	{
		Item[] suit = {MC3Items.powerSuitBoots, MC3Items.powerSuitLeggings, MC3Items.powerSuitChestplate, MC3Items.powerSuitHelmet};
		// Armour slots 1 to 4 take boots, leggings, chestplate and helmet in that order.
		for (int i = 0; i < 4; i++) samus.func_70062_b(i + 1, new ItemStack(suit[i]));
		ItemStack chest = samus.func_82169_q(2);
		// The energy check below expects 300 with these three tanks.
		MetroidArmorHelper.setEnergyTanks(chest, 3);
		ItemStack beam = new ItemStack(MC3Items.beam);
		((Beam) MC3Items.beam).applyUpgrade(beam, Beam.MISSILE);
		((Beam) MC3Items.beam).applyUpgrade(beam, Beam.POWERBOMB);
		Beam.setMaxMissiles(beam, 25);
		Beam.setMaxPowerBombs(beam, 4);
		samus.field_71071_by.func_70299_a(0, beam);

		assertEquals(java.util.Arrays.asList("commands.refill.energy [" + name() + "]"), type("/refill energy"));
		assertEquals(300f, MetroidArmorHelper.getEnergy(chest), 0f);
		// Refilling energy leaves the missiles empty, so each word fills only what it names.
		assertEquals(0, Beam.getMissiles(beam));

		assertEquals(java.util.Arrays.asList("commands.refill.missiles [" + name() + "]"), type("/refill missiles"));
		assertEquals(25, Beam.getMissiles(beam));
		assertEquals(0, Beam.getPowerBombs(beam));

		// The same refill with the player named explicitly.
		type("/refill powerbombs " + name());
		assertEquals(4, Beam.getPowerBombs(beam));

		// Typed at the console, refill needs a player to be named.
		assertEquals(0, Host.server.func_71187_D().func_71556_a(Host.server, "refill energy"));
	}

	@Test
	public void aShipIsCalledWhereAskedAndListed()
	{
		// Before `addShip`, the player has no ship to call.
		assertEquals(java.util.Arrays.asList("commands.noship"), type("/mc3ship"));
		assertTrue(MC3DataPlayer.get(samus).addShip());
		// The coordinates are relative to the player: 3 along x, 2 up, and unchanged z.
		assertEquals(java.util.Arrays.asList("commands.mc3ship.success"), type("/mc3ship ~3 ~2 ~"));
		EntityMetroidShip ship = null;
		// Scans the world's loaded entities for the one ship that belongs to this player.
		for (Object o : Host.overworld.field_72996_f)
		{
			if (o instanceof EntityMetroidShip && ((EntityMetroidShip) o).belongsToPlayer(samus)) ship = (EntityMetroidShip) o;
		}
		// The ship need not sit exactly on the spot asked for, so x may be off by up to 0.5 and y
		// by up to 1.
		assertEquals(samus.field_70165_t + 3, ship.field_70165_t, 0.5);
		assertEquals(samus.field_70163_u + 2, ship.field_70163_u, 1);
		assertEquals(MC3DataPlayer.get(samus).shipID, ship.getShipUUID());
		List<String> listed = type("/ships " + name());
		assertEquals(1, listed.size());
		// Only the start of the line is fixed, because the rest depends on where the ship landed.
		assertTrue(listed.get(0), listed.get(0).startsWith("msg.shiplocplayer [" + name() + ", 0, "));
		assertTrue(type("/ships Nobody").get(0).contains("commands.generic.player.notFound"));
	}

	/** The dark kind keeps the health ratio and the saved data; a mob with no dark kind fails. */
	@Test
	public void convertTurnsAMobInRangeIntoItsDarkKind()
	{
		EntityZombie zombie = new EntityZombie(Host.overworld);
		zombie.func_70107_b(samus.field_70165_t + 2, samus.field_70163_u, samus.field_70161_v);
		// Max health 40 and health 30 give the ratio of 0.75 that the dark form must keep.
		zombie.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40);
		zombie.func_70606_j(30);
		zombie.func_70062_b(0, new ItemStack(Items.field_151055_y));
		Host.overworld.func_72838_d(zombie);
		EntityCacatac cacatac = new EntityCacatac(Host.overworld);
		// Placed 2 blocks the other way, so both mobs are inside the radius of 4.
		cacatac.func_70107_b(samus.field_70165_t - 2, samus.field_70163_u, samus.field_70161_v);
		Host.overworld.func_72838_d(cacatac);
		// Only the zombie has a dark kind, so the count is 1.
		assertEquals(java.util.Arrays.asList("commands.mc3convert.success [1]"), type("/mc3convert 4"));
		// Naming a mob that has no dark kind fails even though one is in range.
		assertEquals(java.util.Arrays.asList("commands.mc3convert.failure [1]"), type("/mc3convert 4 mc3.cacatac"));
		assertTrue(zombie.field_70128_L && !cacatac.field_70128_L);
		List<DarkZombie> dark = new ArrayList<DarkZombie>();
		for (Object o : Host.overworld.field_72996_f) if (o instanceof DarkZombie && !((Entity) o).field_70128_L) dark.add((DarkZombie) o);
		assertEquals(1, dark.size());
		// The ratio is kept: 30 / 40 of the dark kind's 20 max health is 15.
		assertEquals(20F, dark.get(0).func_110138_aP(), 0F);
		assertEquals(15F, dark.get(0).func_110143_aJ(), 0F);
		// The held item is carried over to the dark form.
		assertEquals(Items.field_151055_y, dark.get(0).func_70694_bm().func_77973_b());
		Host.tick(1);
		// After a tick, nothing left in range converts any more.
		assertEquals(java.util.Arrays.asList("commands.mc3convert.none"), type("/mc3convert 4"));
		Host.overworld.func_72838_d(zombie = new EntityZombie(Host.overworld));
		zombie.func_70107_b(samus.field_70165_t + 2, samus.field_70163_u, samus.field_70161_v);
		// Two corners are given as relative points, with the larger one first.
		assertEquals(java.util.Arrays.asList("commands.mc3convert.success [1]"), type("/mc3convert ~4 ~4 ~4 ~-4 ~-4 ~-4")); // corners in any order
		// Three numbers match none of the accepted forms, so the usage message is returned.
		assertTrue(type("/mc3convert 1 2 3").get(0).contains("commands.mc3convert.usage"));
	}
}
