package cylatec.entity.mob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.BiomeGenBase;

import standin.Host;

public class CacatacTest
{
	@BeforeClass
	public static void start()
	{
		Host.startServer(new File("target/run/CacatacTest"));
	}

	/** A Cacatac set up at x, 64, 0 the way the game's spawner sets up a new mob. */
	private static EntityCacatac spawn(World world, double x)
	{
		EntityCacatac cacatac = new EntityCacatac(world, x, 64, 0);
		// This call is what sets the variant by place; the unready Cacatac skips it and so takes
		// heat damage in the nether.
		cacatac.func_110161_a(null);
		world.func_72838_d(cacatac);
		return cacatac;
	}

	/** The variant follows the world and biome, decides the fire and heat immunity, and survives a reload. */
	@Test
	public void variantByPlace()
	{
		WorldServer nether = Host.server.func_71218_a(-1);
		// Only column 20, 0 gets the biome, so the spawn at x = 20.5 is the only one in it.
		Host.overworld.setBiome(20, 0, BiomeGenBase.field_150575_M);
		EntityCacatac hot = spawn(nether, 0);
		EntityCacatac sea = spawn(Host.overworld, 20.5);
		EntityCacatac land = spawn(Host.overworld, 0);
		assertEquals(2, hot.getCacatacType());
		assertEquals(1, sea.getCacatacType());
		assertEquals(0, land.getCacatacType());
		assertTrue(hot.func_70045_F() && !sea.func_70045_F() && !land.func_70045_F());

		EntityCacatac unready = new EntityCacatac(nether, 4, 64, 0);
		nether.func_72838_d(unready);
		Host.tick(1);
		assertEquals(hot.func_110138_aP(), hot.func_110143_aJ(), 0F);
		// One nether tick costs the unready Cacatac 0.5, while the hot variant loses nothing.
		assertEquals(unready.func_110138_aP() - 0.5F, unready.func_110143_aJ(), 0F);

		NBTTagCompound tag = new NBTTagCompound();
		assertTrue(hot.func_70039_c(tag));
		// Loaded into the overworld it keeps type 2, so the type comes from the tag, not the
		// world.
		EntityCacatac loaded = (EntityCacatac) EntityList.func_75615_a(tag, Host.overworld);
		assertEquals(2, loaded.getCacatacType());
		assertTrue(loaded.func_70045_F());
		assertFalse(loaded.takeDamageInNether());
	}

	/** Main adds the Cacatac to the jungles as a creature, the oceans as a water creature and the nether as a monster. */
	@Test
	public void spawnsWhereMainAddsIt()
	{
		assertEquals(50, weight(BiomeGenBase.field_150574_L, EnumCreatureType.creature));
		assertEquals(25, weight(BiomeGenBase.field_76776_l, EnumCreatureType.waterCreature));
		assertEquals(25, weight(BiomeGenBase.field_76778_j, EnumCreatureType.monster));
		assertEquals(0, weight(BiomeGenBase.field_76772_c, EnumCreatureType.creature));
	}

	private static int weight(BiomeGenBase biome, EnumCreatureType type)
	{
		for (BiomeGenBase.SpawnListEntry entry : biome.func_76747_a(type))
		{
			// The weight of the first entry for EntityCacatac; 0 means the biome has none.
			if (entry.field_76300_b == EntityCacatac.class) return entry.field_76292_a;
		}
		return 0;
	}
}
