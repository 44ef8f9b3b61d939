/*
 * Starts one server world with a stone floor and a logged-in player, then spawns each kind of bolt
 * and checks its flight, lifetime, saved charge, damage per mob type, status effects, homing, and
 * how blocks and doors answer it. The helpers build on each other: put places a mob at height 64,
 * fire adds a bolt and runs Host ticks, hit combines both for a mob at (0.5, 4.5), and shoot does
 * the same for a block at (0, 65, 4). All tests share the static world and player, so each test
 * removes the mobs it puts in the bolts' path, and the block tests reuse that one spot by setting
 * or clearing it.
 */
package cylatec.entity.projectile;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import cylatec.MC3Data;
import cylatec.MC3DataPlayer;
import cylatec.Main;
import cylatec.entity.mob.dark.DarkZombie;
import cylatec.init.MC3Blocks;
import cylatec.networking.MetroidMessagePacket;
import cylatec.tileentity.TileEntityDoor;
import cylatec.tileentity.TileEntityLightAura;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityBlaze;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldServer;

import standin.Host;

/** Beam bolts fired by a player facing +z, in flight, on mobs and on blocks. */
public class EntityMetroidBoltTest
{
	/**
	 * Shared by every test and by the helpers; set once in start, so tests depend on start having
	 * run first.
	 */
	private static WorldServer world;
	private static EntityPlayerMP player;

	@BeforeClass
	public static void start()
	{
		Host.startServer(new File("target/run/EntityMetroidBoltTest"));
		world = Host.overworld;
		player = Host.login("Samus");
		// Sets the mobGriefing game rule to false on the shared world before any bolt is fired.
		world.func_82736_K().func_82764_b("mobGriefing", "false");
		// Lays stone at y 63 from x -8 to 8 and z -8 to 12, under every spot that put uses at y
		// 64.
		for (int x = -8; x <= 8; x++)
			for (int z = -8; z <= 12; z++)
				world.func_147449_b(x, 63, z, Blocks.field_150348_b);
	}

	/**
	 * Places the entity at (x, 64, z), just above the floor, and adds it to the world; the generic
	 * return keeps the caller's subclass, so no cast is needed.
	 */
	private static <T extends Entity> T put(T entity, double x, double z)
	{
		entity.func_70107_b(x, 64, z);
		world.func_72838_d(entity);
		return entity;
	}

	/**
	 * Adds the bolt, already built from the player, to the world and advances Host by ticks, so
	 * the caller reads the bolt's state after that much flight.
	 */
	private static <T extends Entity> T fire(T bolt, int ticks)
	{
		world.func_72838_d(bolt);
		Host.tick(ticks);
		return bolt;
	}

	/** The health a mob 4 blocks ahead loses to the bolt. */
	private static float hit(EntityMetroidBolt bolt, EntityLivingBase mob)
	{
		// The mob stands 4 blocks ahead of where the bolts start, which 6 ticks covers at the
		// power bolt's speed of about a block per tick.
		put(mob, 0.5, 4.5);
		fire(bolt, 6);
		// The mob is ended before its health is read so it does not stand in the path of later
		// shots from the same player.
		mob.func_70106_y();
		// Damage is maximum minus remaining health, so a zombie left at 16 of 20 gives 4.
		return mob.func_110138_aP() - mob.func_110143_aJ();
	}

	/** Fires the bolt at the block put 4 blocks ahead at eye height; the block is cleared after. */
	private static Block shoot(Block block, int meta, EntityMetroidBolt bolt)
	{
		// Sets the block with its meta and update flag 3, one block above the floor spot at z 4.
		world.func_147465_d(0, 65, 4, block, meta, 3);
		fire(bolt, 6);
		Block after = world.func_147439_a(0, 65, 4);
		// The bolt must have ended within the 6 ticks, so a shot that passes through or misses the
		// block fails here instead of reading an untouched block.
		assertTrue(bolt.field_70128_L);
		return after;
	}

	@Test
	public void boltFliesByItsSpeedForItsLifetimeAndKeepsItsCharge()
	{
		// After 10 ticks the power bolt is at z 10.5 within 0.2, about one block a tick from z
		// 0.5.
		EntityPowerBolt bolt = fire(new EntityPowerBolt(world, player), 10);
		assertEquals(10.5, bolt.field_70161_v, 0.2);
		// Alive after 199 ticks in all and ended on the 200th, so its lifetime is exactly 200
		// ticks.
		Host.tick(189);
		assertFalse(bolt.field_70128_L);
		Host.tick(1);
		assertTrue(bolt.field_70128_L);
		// The charged light bolt covers only 2 blocks in 8 ticks, from z 0.5 to 2.5.
		EntityChargedLightBolt light = fire(new EntityChargedLightBolt(world, player), 8);
		assertEquals(2.5, light.field_70161_v, 0.2); // a quarter block a tick
		light.func_70106_y();

		// Writes a charged ice bolt with charge 1.5 to NBT and rebuilds it through EntityList, so
		// chargeAmount must survive the round trip.
		NBTTagCompound tag = new NBTTagCompound();
		new EntityChargedIceBolt(world, player, 1.5F).func_70039_c(tag);
		assertEquals(1.5F, ((EntityChargedMetroidBolt)EntityList.func_75615_a(tag, world)).chargeAmount, 0);
	}

	@Test
	public void damageFollowsTheMobLists()
	{
		// Each call uses a fresh mob, so every value is a single hit on a full-health mob.
		assertEquals(4, hit(new EntityPowerBolt(world, player), new EntityZombie(world)), 0);
		assertEquals(9, hit(new EntityIceBolt(world, player), new EntityBlaze(world)), 0);
		// The same DarkZombie loses 9 to a light bolt but only 3 to a dark bolt, so the mob's
		// kind, not the bolt alone, sets the damage.
		assertEquals(9, hit(new EntityLightBolt(world, player), new DarkZombie(world)), 0);
		assertEquals(3, hit(new EntityDarkBolt(world, player), new DarkZombie(world)), 0);
		// A charged dark bolt at charge 1.5 deals 7.5, against 3 for the uncharged dark bolt on
		// the same mob.
		assertEquals(7.5, hit(new EntityChargedDarkBolt(world, player, 1.5F), new DarkZombie(world)), 0);
	}

	@Test
	public void hitsFreezeBurnAndHomeIn()
	{
		// This zombie is ended inside hit, yet its MC3Data is still read afterward.
		EntityZombie zombie = new EntityZombie(world);
		hit(new EntityChargedIceBolt(world, player, 1), zombie);
		// Right after the 6-tick hit, the charged ice bolt must leave the zombie's frozen counter
		// above 90.
		assertTrue(MC3Data.get(zombie).frozen > 90);

		// The zombie is put here rather than through hit so that it stays in the world and its
		// health can be watched after the shot.
		zombie = put(new EntityZombie(world), 0.5, 4.5);
		fire(new EntityChargedPlasmaBolt(world, player, 0.5F), 6);
		float afterHit = zombie.func_110143_aJ();
		Host.tick(30);
		assertTrue(zombie.func_110143_aJ() < afterHit);
		zombie.func_70106_y();

		// The zombie stands at x 6.5, off the x 0.5 line that the other shots strike along, so the
		// annihilator bolt reaches it only by following the player's lock. The lock is cleared
		// right after firing so later shots do not follow it.
		zombie = put(new EntityZombie(world), 6.5, 4.5);
		MC3DataPlayer.get(player).lock = zombie;
		EntityAnnihilatorBolt seeker = fire(new EntityAnnihilatorBolt(world, player), 12);
		MC3DataPlayer.get(player).lock = null;
		assertTrue(seeker.field_70128_L);
		// The seeker deals 8 and ends on the hit within 12 ticks.
		assertEquals(8, zombie.func_110138_aP() - zombie.func_110143_aJ(), 0);
		zombie.func_70106_y();
	}

	@Test
	public void blocksAnswerTheirShots()
	{
		// A dark bolt raises the dark portal's meta from 6 to 7, and 100 ticks later it is back to
		// 6 with no further shot.
		shoot(MC3Blocks.darkportal, 6, new EntityDarkBolt(world, player));
		assertEquals(7, world.func_72805_g(0, 65, 4));
		Host.tick(100);
		assertEquals(6, world.func_72805_g(0, 65, 4));

		// The dark bolt leaves the crystal's aura mode at 0; a light bolt fired at the same block
		// then sets it to 1.
		shoot(MC3Blocks.lightCrystalCrystal, 0, new EntityDarkBolt(world, player));
		TileEntityLightAura aura = (TileEntityLightAura)world.func_147438_o(0, 65, 4);
		assertEquals(0, aura.mode);
		fire(new EntityLightBolt(world, player), 6);
		assertEquals(1, aura.mode);

		// A super missile leaves air where the missile block was, while a power bolt leaves the
		// block standing.
		assertSame(Blocks.field_150350_a, shoot(MC3Blocks.missileBlock, 0, new EntitySuperMissile(world, player)));
		assertSame(MC3Blocks.missileBlock, shoot(MC3Blocks.missileBlock, 0, new EntityPowerBolt(world, player)));
	}

	/**
	 * Counts every MetroidMessagePacket the network has sent to Samus, so tests compare the count
	 * before and after a shot rather than expecting a fixed total.
	 */
	private static int warnings()
	{
		int n = 0;
		for (IMessage message : Main.network.getSentTo("Samus"))
			if (message instanceof MetroidMessagePacket)
				n++;
		return n;
	}

	/** Door types by metadata: 1 missile, 2 ice, 5 dark, 6 light. */
	@Test
	public void doorOpensOnlyToTheShotsItsTypeAsks()
	{
		// A power bolt on a missile door leaves it shut and sends exactly one warning; a super
		// missile on the same door then opens it.
		int before = warnings();
		shoot(MC3Blocks.door, 1, new EntityPowerBolt(world, player));
		TileEntityDoor door = (TileEntityDoor)world.func_147438_o(0, 65, 4);
		assertFalse(door.open);
		assertEquals(before + 1, warnings());
		shoot(MC3Blocks.door, 1, new EntitySuperMissile(world, player));
		assertTrue(door.open);

		// Clearing the spot before each new door makes shoot place a fresh door with its own tile
		// entity, which is why door is fetched again.
		world.func_147468_f(0, 65, 4);
		shoot(MC3Blocks.door, 2, new EntityChargedPowerBolt(world, player, 1));
		door = (TileEntityDoor)world.func_147438_o(0, 65, 4);
		assertFalse(door.open);
		shoot(MC3Blocks.door, 2, new EntityChargedIceBolt(world, player, 1));
		assertTrue(door.open);
		world.func_147468_f(0, 65, 4);

		// A charged dark bolt leaves a light door shut but opens a dark door.
		shoot(MC3Blocks.door, 6, new EntityChargedDarkBolt(world, player, 1));
		assertFalse(((TileEntityDoor)world.func_147438_o(0, 65, 4)).open);
		world.func_147468_f(0, 65, 4);
		shoot(MC3Blocks.door, 5, new EntityChargedDarkBolt(world, player, 1));
		assertTrue(((TileEntityDoor)world.func_147438_o(0, 65, 4)).open);
		world.func_147468_f(0, 65, 4);
	}
}
