package cylatec.tileentity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import cylatec.MC3Data;
import cylatec.init.MC3Blocks;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.world.WorldServer;
import standin.Host;

/**
 * Checks the light crystal's aura on a server world. While its size is above 0, it gives living
 * things inside its sphere a darkRes of 10 and heals the player. Mode 0 shrinks the size to 0 or
 * less and stops both effects, and mode 1 grows it back. The server starts inside the one test.
 */
public class TileEntityLightAuraTest
{
	private static EntityZombie zombie(WorldServer world, double x, double y, double z)
	{
		// Stone under the spawn point gives the zombie ground to stand on.
		world.func_147465_d((int) x, (int) y - 1, (int) z, Blocks.field_150348_b, 0, 3);
		EntityZombie zombie = new EntityZombie(world);
		zombie.func_70107_b(x, y, z);
		world.func_72838_d(zombie);
		return zombie;
	}

	@Test
	public void protectsAndHealsInsideItsSphereWhileItHasASize()
	{
		Host.startServer(new File("target/run/TileEntityLightAuraTest"));
		WorldServer world = Host.overworld;
		EntityPlayerMP player = Host.login("Steve");
		player.func_70606_j(10F);
		world.func_147465_d(0, 66, 0, MC3Blocks.lightCrystalCrystal, 0, 3);
		TileEntityLightAura aura = (TileEntityLightAura) world.func_147438_o(0, 66, 0);
		// The first zombie stands 3 blocks east of the crystal at its height; the second is off on
		// a diagonal and 4 blocks higher.
		EntityZombie inside = zombie(world, 3.5, 66, 0.5), outside = zombie(world, 4.5, 70, 4.5);
		Host.tick(10);
		assertEquals(10, MC3Data.get(inside).darkRes);
		assertEquals(0, MC3Data.get(outside).darkRes);
		// Ten ticks raise the player's health from 10 to 10.1.
		assertEquals(10.1F, player.func_110143_aJ(), 0.001F);

		aura.mode = 0;
		Host.tick(10);
		// Halfway to 0.5 after 10 ticks, then at or below 0 within 20 more.
		assertEquals(0.5F, aura.size, 0.001F);
		Host.tick(20);
		assertTrue(aura.size <= 0F);
		float health = player.func_110143_aJ();
		Host.tick(10);
		assertEquals(0, MC3Data.get(inside).darkRes);
		assertEquals(health, player.func_110143_aJ(), 0F);

		aura.mode = 1;
		Host.tick(20);
		assertTrue(aura.size >= 1F);
		assertEquals(10, MC3Data.get(inside).darkRes);
	}
}
