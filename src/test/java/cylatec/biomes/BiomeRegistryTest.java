/*
 * Starts one server with a config that sets one biome id to 120, then checks the biomes that
 * start-up registers and decorates a prepared area with the dark Torvus bog. Both tests share the
 * server, its overworld and the config written in start(). The second test builds a fixed block
 * layout and registers a listener on three event buses. It then runs the bog's decorator with a
 * fixed seed and checks the events seen and the blocks placed.
 */
package cylatec.biomes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.eventhandler.Event.Result;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import cylatec.entity.mob.dark.DarkCreeper;
import cylatec.entity.mob.dark.DarkSkeleton;
import cylatec.entity.mob.dark.DarkSpider;
import cylatec.entity.mob.dark.DarkWitch;
import cylatec.entity.mob.dark.DarkZombie;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3Fluids;

import net.minecraft.block.Block;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.init.Blocks;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeDictionary.Type;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent;
import net.minecraftforge.event.terraingen.OreGenEvent;

import standin.Host;

public class BiomeRegistryTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		// Each test class gets its own run folder, so configs and worlds from other classes do not
		// mix.
		File run = new File("target/run/BiomeRegistryTest");
		new File(run, "config").mkdirs();
		FileWriter config = new FileWriter(new File(run, "config/mc3.cfg"));
		// The darktorvusbog check below expects id 120, which comes from this entry; the file is
		// written before Host.startServer so start-up can read it.
		config.write("\"biome ids\" {\n    I:darktorvusbiome=120\n}\n");
		config.close();
		Host.startServer(run);
	}

	/** Start-up makes the eleven biomes under the configured ids, named and typed. */
	@Test
	public void startUpRegistersTheBiomes()
	{
		// names and ids pair by index, so both arrays must keep the same length and order; the
		// tenth pair is the one the config moves to 120.
		String[] names = {"tallonoverworld", "chozoruins", "phendranadrifts", "templegrounds", "agonwastes", "torvusbog", "sanctuaryfortress", "skytemplegrounds", "darkagonwastes", "darktorvusbog", "inghive"};
		int[] ids = {100, 101, 102, 103, 104, 105, 106, 107, 108, 120, 110};
		for (int i = 0; i < names.length; i++)
		{
			assertEquals(names[i], BiomeGenBase.func_150568_d(ids[i]).field_76791_y);
		}
		// With the configured id in use, 109 is asserted to hold no biome.
		assertTrue(BiomeGenBase.func_150568_d(109) == null);
		BiomeGenBase bog = BiomeRegistry.biomeDarkTorvusBog;
		// copyOf over the returned array compares types as a set, so order and duplicates do not
		// matter; EnumSet.copyOf throws IllegalArgumentException if the array is empty.
		assertEquals(EnumSet.of(Type.WET, Type.SWAMP, Type.DENSE, Type.DEAD), EnumSet.copyOf(Arrays.asList(BiomeDictionary.getTypesForBiome(bog))));
	}

	/** Counts the decorate and ore events, and vetoes the coal ore. */
	public static class Listener
	{
		/**
		 * Both handlers append to this one list, so it keeps the order in which the decorate and
		 * ore events were posted.
		 */
		final List<String> seen = new ArrayList<String>();

		@SubscribeEvent
		public void decorate(DecorateBiomeEvent event)
		{
			seen.add(event.getClass().getSimpleName());
		}

		@SubscribeEvent
		public void ore(OreGenEvent event)
		{
			seen.add(event.getClass().getSimpleName());
			// Only the coal GenerateMinable event is denied; the final assertion expects no dark
			// coal ore as a result.
			if (event instanceof OreGenEvent.GenerateMinable && ((OreGenEvent.GenerateMinable) event).type == OreGenEvent.GenerateMinable.EventType.COAL)
			{
				event.setResult(Result.DENY);
			}
		}
	}

	/** A Dark Aether biome's blocks, climate, spawns, and its decorator on a chunk. */
	@Test
	public void darkAetherBiomeDecoratesAChunk()
	{
		BiomeGenBase bog = BiomeRegistry.biomeDarkTorvusBog;
		assertSame(MC3Blocks.darkgrass, bog.field_76752_A);
		assertSame(MC3Blocks.darkdirt, bog.field_76753_B);
		assertEquals(-0.2F, bog.field_76748_D, 0F);
		assertEquals(2752580, bog.field_76759_H);
		// Only the first six monster entries are checked, in this order; any later entries are not
		// looked at.
		List<BiomeGenBase.SpawnListEntry> monsters = bog.func_76747_a(EnumCreatureType.monster);
		Class[] kinds = {DarkSpider.class, DarkZombie.class, DarkSkeleton.class, DarkCreeper.class, DarkWitch.class, EntityEnderman.class};
		for (int i = 0; i < kinds.length; i++)
		{
			assertSame(kinds[i], monsters.get(i).field_76300_b);
		}

		// Stone up to 29, dark stone 30-70 with air slits (z % 4 == 0) for springs, dark dirt, dark grass on 74 (water where x and z > 15).
		WorldServer world = Host.overworld;
		for (int x = 0; x < 32; x++)
			for (int z = 0; z < 32; z++)
				for (int y = 0; y < 75; y++)
				{
					// Trace: (3, 29, 5) gets stone, (3, 72, 5) dark dirt, (20, 74, 20) water and
					// (3, 74, 20) dark grass.
					Block block = y < 30 ? Blocks.field_150348_b : y < 71 ? MC3Blocks.darkstone : y < 74 ? MC3Blocks.darkdirt : x > 15 && z > 15 ? Blocks.field_150355_j : MC3Blocks.darkgrass;
					// The air test comes after the layer choice. So (3, 40, 8) becomes air, while
					// (3, 0, 8) stays stone because y must be above 0.
					world.func_147465_d(x, y, z, y > 0 && y < 70 && z % 4 == 0 ? Blocks.field_150350_a : block, 0, 2);
				}
		Listener listener = new Listener();
		// The listener is registered on all three buses, so the count does not depend on which bus
		// each event is posted to.
		MinecraftForge.EVENT_BUS.register(listener);
		MinecraftForge.TERRAIN_GEN_BUS.register(listener);
		MinecraftForge.ORE_GEN_BUS.register(listener);
		// The fixed seed 3 makes placement repeatable, so the event count and the blocks found are
		// stable.
		bog.func_76728_a(world, new Random(3), 0, 0);

		assertEquals("Pre", listener.seen.get(0));
		assertEquals("Post", listener.seen.get(listener.seen.size() - 1));
		// 16 events in all, with Pre first and Post last. get(0) would throw if the decorator
		// posted nothing.
		assertEquals(8 + 4 + 2 + 2, listener.seen.size());
		Set<Block> found = new HashSet<Block>();
		for (int x = 0; x < 32; x++)
			for (int z = 0; z < 32; z++)
				for (int y = 0; y < 90; y++)
				{
					Block block = world.func_147439_a(x, y, z);
					found.add(block);
					// Light ore may appear only from y 30 to 63. At y 64 or below 30 the assertion
					// fails.
					assertTrue(block != MC3Blocks.lightore || y >= 30 && y < 64);
				}
		assertTrue(found.containsAll(Arrays.asList(MC3Blocks.lightore, MC3Blocks.darkIronOre, MC3Blocks.deadwood, MC3Blocks.darktallgrass, MC3Fluids.waterDark, MC3Blocks.darksand)));
		assertFalse(found.contains(MC3Blocks.darkCoalOre));
	}
}
