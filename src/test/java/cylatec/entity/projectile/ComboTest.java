/*
 * Starts a server with a stone floor from -12 to 12 in x and -12 to 16 in z under a player at the
 * origin. The tests spawn zombies at chosen points, fire combo projectiles, missiles and bombs
 * from that player, and then read the health lost and the blocks changed. All tests share the
 * world and the player, so the explosive test sets mobGriefing itself.
 */
package cylatec.entity.projectile;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

import cylatec.MC3Data;
import cylatec.init.MC3Blocks;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.world.WorldServer;

import standin.Host;

/** Charge combos, missiles and bombs, fired by a player at 0.5 64 0.5 facing +z. */
public class ComboTest
{
	private static WorldServer world;
	private static EntityPlayerMP player;

	@BeforeClass
	public static void start()
	{
		Host.startServer(new File("target/run/ComboTest"));
		world = Host.overworld;
		player = Host.login("Samus");
		for (int x = -12; x <= 12; x++)
			for (int z = -12; z <= 16; z++)
				world.func_147449_b(x, 63, z, Blocks.field_150348_b);
	}

	private static EntityZombie zombie(double x, double z)
	{
		EntityZombie zombie = new EntityZombie(world);
		zombie.func_70107_b(x, 64, z);
		world.func_72838_d(zombie);
		return zombie;
	}

	/**
	 * Removes the zombie first so it takes no more damage in later ticks or tests, then returns
	 * maximum health minus current health.
	 */
	private static float lost(EntityZombie zombie)
	{
		zombie.func_70106_y();
		return zombie.func_110138_aP() - zombie.func_110143_aJ();
	}

	/**
	 * Sets the block at 0, 65, 4, which is in the line of fire, fires one flamethrower and returns
	 * what stands there six ticks later.
	 */
	private static Block flame(Block block)
	{
		world.func_147449_b(0, 65, 4, block);
		world.func_72838_d(new EntityFlamethrower(world, player));
		Host.tick(6);
		return world.func_147439_a(0, 65, 4);
	}

	@Test
	public void burstsPullBurnAndFlamesMeltAsTheRulesAllow()
	{
		EntityDarkBurst burst = new EntityDarkBurst(world, player);
		world.func_72838_d(burst);
		EntityZombie pulled = zombie(4.5, 3.5);
		Host.tick(1);
		burst.func_70184_a(null);
		Host.tick(30);
		// The zombie started at x 4.5, so ending below 1.5 shows the burst pulled it toward the
		// firing line.
		assertTrue(pulled.field_70165_t < 1.5);
		assertTrue(lost(pulled) > 0);
		Host.tick(70);
		assertTrue(burst.field_70128_L);

		EntityZombie passed = zombie(2.5, 4.5);
		world.func_72838_d(new EntitySunBurst(world, player));
		player.func_70107_b(-10.5, 64, 0.5);
		Host.tick(40);
		player.func_70107_b(0.5, 64, 0.5);
		assertTrue(lost(passed) > 5);

		world.func_82736_K().func_82764_b("mobGriefing", "true");
		// With mobGriefing on, ice turns to water, snow is gone, stone is untouched, and fire
		// appears in the cell just before the target; with it off, the ice stays.
		assertSame(Blocks.field_150355_j, flame(Blocks.field_150432_aD));
		assertSame(Blocks.field_150350_a, flame(Blocks.field_150433_aE));
		assertSame(Blocks.field_150348_b, flame(Blocks.field_150348_b));
		assertSame(Blocks.field_150480_ab, world.func_147439_a(0, 65, 3));
		world.func_82736_K().func_82764_b("mobGriefing", "false");
		assertSame(Blocks.field_150432_aD, flame(Blocks.field_150432_aD));
		world.func_147468_f(0, 65, 4);
		world.func_147468_f(0, 65, 3);

		world.func_147449_b(0, 65, 2, Blocks.field_150355_j);
		EntityFlamethrower fizzled = new EntityFlamethrower(world, player);
		world.func_72838_d(fizzled);
		Host.tick(3);
		// Water two blocks ahead stops the flame within three ticks, before it reaches z 4.
		assertTrue(fizzled.field_70128_L && fizzled.field_70161_v < 4);
		world.func_147468_f(0, 65, 2);
	}

	@Test
	public void spreaderFreezesAroundBusterSeeksAndPhazonPassesThrough()
	{
		EntityZombie struck = zombie(0.5, 6.5), beside = zombie(3.5, 6.5);
		world.func_72838_d(new EntityIceSpreader(world, player));
		Host.tick(10);
		// The spreader freezes both the zombie on the line and the one three blocks aside for more
		// than 150, and leaves the shooter unfrozen.
		assertTrue(MC3Data.get(struck).frozen > 150 && MC3Data.get(beside).frozen > 150);
		assertEquals(0, MC3Data.get(player).frozen);
		assertTrue(lost(struck) > 0 && lost(beside) > 0);

		EntityZombie aside = zombie(3.5, 6.5);
		world.func_72838_d(new EntityWavebuster(world, player));
		Host.tick(10);
		// The wavebuster reaches a zombie that is off the firing line.
		assertTrue(lost(aside) > 0);

		EntityZombie first = zombie(0.5, 4.5), second = zombie(0.5, 7.5);
		world.func_72838_d(new EntityPhazonBeam(world, player));
		Host.tick(10);
		// The phazon beam hurts both zombies in a row, so it does not stop at the first.
		assertTrue(lost(first) > 0 && lost(second) > 0);
	}

	@Test
	public void explosivesHitWhereAndWhenTheyShould()
	{
		world.func_82736_K().func_82764_b("mobGriefing", "false");
		EntityZombie struck = zombie(0.5, 5.5), near = zombie(2.5, 5.5);
		world.func_72838_d(new EntityMissile(world, player));
		Host.tick(8);
		float direct = lost(struck), blast = lost(near);
		// The direct hit does more than 6 damage, the splash reaches the zombie two blocks aside,
		// and the shooter loses nothing.
		assertTrue(blast > 0 && direct > 6);
		assertEquals(20, player.func_110143_aJ(), 0);

		world.func_147449_b(1, 63, 0, MC3Blocks.bombBlock);
		world.func_147449_b(0, 63, 1, MC3Blocks.missileBlock);
		EntityZombie beside = zombie(1.5, 0.5), away = zombie(3.5, 0.5);
		Entity bomb = new EntityBomb(world, player);
		world.func_72838_d(bomb);
		Host.tick(19);
		// The bomb is still live after 19 ticks and goes off on the 20th.
		assertFalse(bomb.field_70128_L);
		assertSame(MC3Blocks.bombBlock, world.func_147439_a(1, 63, 0));
		Host.tick(1);
		assertTrue(bomb.field_70128_L);
		// The blast breaks the bomb block but not the missile block, even with mobGriefing off.
		assertSame(Blocks.field_150350_a, world.func_147439_a(1, 63, 0));
		assertSame(MC3Blocks.missileBlock, world.func_147439_a(0, 63, 1));
		// The bomb does exactly 4 damage one block away and none three blocks away.
		assertEquals(4, lost(beside), 0);
		assertEquals(0, lost(away), 0);
		assertEquals(20, player.func_110143_aJ(), 0);

		world.func_147449_b(7, 63, 0, MC3Blocks.bombBlock);
		EntityZombie inRange = zombie(7.5, 0.5);
		world.func_72838_d(new EntityPowerBomb(world, player));
		Host.tick(59);
		// Nothing happens in the first 59 ticks; on the 60th the power bomb breaks the block and
		// does 20 damage to the zombie.
		assertEquals(0, inRange.func_110138_aP() - inRange.func_110143_aJ(), 0);
		Host.tick(1);
		assertSame(Blocks.field_150350_a, world.func_147439_a(7, 63, 0));
		assertEquals(20, lost(inRange), 0);
	}
}
