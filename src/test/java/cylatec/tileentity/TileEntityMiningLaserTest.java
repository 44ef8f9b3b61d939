package cylatec.tileentity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashSet;

import org.junit.BeforeClass;
import org.junit.Test;

import buildcraft.api.tiles.IControllable.Mode;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cylatec.init.MC3Blocks;
import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.ForgeChunkManager.Ticket;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.event.world.WorldEvent;
import standin.Host;

/**
 * Checks the mining laser on a server world. It is placed as a part block with the laser above,
 * and it mines its rings downward from the layer below the part, drawing energy from above. Drops
 * go into a nearby chest or, with none, fall out as items, and it forces the chunks around it. Its
 * BuildCraft control mode decides whether it picks up new work or stops. A restart with a
 * world-load listener shows that only the laser still standing gets its chunks forced again.
 */
public class TileEntityMiningLaserTest
{
	private static WorldServer world;
	private static EntityPlayerMP player;

	@BeforeClass
	public static void start()
	{
		Host.startServer(new File("target/run/TileEntityMiningLaserTest"));
		world = Host.overworld;
		player = Host.login("Steve");
	}

	/** Places the laser with its item: the part at y 60, the laser above it. */
	private static TileEntityMiningLaser laser(int x)
	{
		ItemStack item = new ItemStack(MC3Blocks.miningLaser);
		// Using the item puts the part at y 60 and the laser at y 61.
		item.func_77973_b().func_77648_a(item, player, world, x, 60, 0, 1, 0.5F, 1F, 0.5F);
		return (TileEntityMiningLaser) world.func_147438_o(x, 61, 0);
	}

	private static void set(int x, int y, int z, Block block)
	{
		world.func_147465_d(x, y, z, block, 0, 3);
	}

	private static void generator(int x, int y, int z)
	{
		set(x, y, z, MC3Blocks.generator);
		((TileEntityGenerator) world.func_147438_o(x, y, z)).func_70299_a(0, new ItemStack(Items.field_151044_h));
	}

	@Test
	public void minesItsRingsDownwardWithEnergyFromAboveAndStoresTheDrops()
	{
		TileEntityMiningLaser laser = laser(0);
		assertSame(MC3Blocks.miningLaserBlock, world.func_147439_a(0, 60, 0));
		set(1, 59, 0, Blocks.field_150348_b);
		set(0, 58, 0, Blocks.field_150355_j);
		set(0, 57, 0, Blocks.field_150348_b);
		set(1, 62, 0, Blocks.field_150486_ae);
		generator(0, 62, 0);
		// A second generator at the laser's side: it keeps its full 1000, which shows the laser
		// draws only from above.
		generator(-1, 61, 0);
		Host.tick(5);
		// Chunk -1,1 neighbours the laser's chunk 0,0, so the forcing reaches past the laser's own
		// chunk.
		assertTrue(ForgeChunkManager.getPersistentChunksFor(world).containsKey(new ChunkCoordIntPair(-1, 1)));
		assertEquals(1, laser.miningRad);
		assertEquals(59, laser.miningY);
		// At radius 1 on layer 59 it aims at the stone one block east, tilting between 0 and 45
		// degrees.
		assertTrue(laser.rotationPitch > 0 && laser.rotationPitch < Math.PI / 4);
		Host.tick(55);
		assertTrue(world.func_147437_c(1, 59, 0));
		assertTrue(world.func_147437_c(0, 57, 0));
		// The block at 0,58,0 is passed over while the stones above and below it are taken, and
		// both drops land in the chest's first slot.
		assertSame(Blocks.field_150355_j, world.func_147439_a(0, 58, 0));
		assertEquals(2, ((TileEntityChest) world.func_147438_o(1, 62, 0)).func_70301_a(0).field_77994_a);
		assertFalse(laser.hasWork());
		assertEquals(1000, ((TileEntityGenerator) world.func_147438_o(-1, 61, 0)).getEnergy());

		world.func_147468_f(0, 61, 0);
		// Breaking the laser also clears the part under it and unforces its chunk.
		assertTrue(world.func_147437_c(0, 60, 0));
		assertFalse(ForgeChunkManager.getPersistentChunksFor(world).containsKey(new ChunkCoordIntPair(0, 0)));
	}

	@Test
	public void stopsWithoutEnergyAndKeepsItsProgress()
	{
		TileEntityMiningLaser laser = laser(100);
		set(100, 59, 1, Blocks.field_150348_b);
		// There is no generator here, so after 40 ticks the laser is mining but has made no
		// progress.
		Host.tick(40);
		assertTrue(laser.isMining);
		assertEquals(0F, laser.breakAmount, 0F);
		TileEntityMiningLaserBlock part = (TileEntityMiningLaserBlock) world.func_147438_o(100, 60, 0);
		// Energy offered from the north is refused; only the top takes it.
		assertEquals(0, part.receiveEnergy(ForgeDirection.NORTH, 200, false));
		assertEquals(200, part.receiveEnergy(ForgeDirection.UP, 200, false));
		Host.tick(5);
		// The 200 taken gives 2.5 of break progress within 5 ticks, not enough to break the stone.
		assertEquals(2.5F, laser.breakAmount, 0.001F);
		assertSame(Blocks.field_150348_b, world.func_147439_a(100, 59, 1));
	}

	@Test
	public void followsTheControlModesAndSpitsOutWhatNoInventoryTakes()
	{
		TileEntityMiningLaser laser = laser(200);
		generator(200, 62, 0);
		Host.tick(2);
		// Two ticks are enough to find nothing to mine.
		assertFalse(laser.hasWork());
		set(200, 50, 0, Blocks.field_150348_b);
		Host.tick(40);
		// A block placed after it went idle stays until the mode is Loop.
		assertSame(Blocks.field_150348_b, world.func_147439_a(200, 50, 0));
		laser.setControlMode(Mode.Loop);
		Host.tick(40);
		assertTrue(world.func_147437_c(200, 50, 0));
		// No chest is near this laser, so the mined block comes out as the newest item entity.
		EntityItem spat = (EntityItem) world.field_72996_f.get(world.field_72996_f.size() - 1);
		assertSame(Blocks.field_150348_b, Block.func_149634_a(spat.func_92059_d().func_77973_b()));
		laser.setControlMode(Mode.Off);
		set(200, 50, 0, Blocks.field_150348_b);
		// Off stops it, even with the block back in place.
		Host.tick(40);
		assertSame(Blocks.field_150348_b, world.func_147439_a(200, 50, 0));
	}

	/** The saved chunk comes back with the laser at x 300 in it; the one at x 400 is gone. */
	@SubscribeEvent
	public void onLoad(WorldEvent.Load event)
	{
		// Only registered before the restart, so this load puts back the laser at x 300 and not
		// the one at x 400.
		event.world.func_147465_d(300, 61, 0, MC3Blocks.miningLaser, 0, 3);
	}

	@Test
	public void afterARestartTheCallbackForcesTheChunksOfTheLaserStillStandingAgain()
	{
		laser(300);
		laser(400);
		Host.tick(1);
		// x 400 lies in chunk 25 (400 >> 4), so that laser's chunks were forced before the stop.
		assertTrue(ForgeChunkManager.getPersistentChunksFor(world).containsKey(new ChunkCoordIntPair(25, 0)));
		Host.stop();
		MinecraftForge.EVENT_BUS.register(new TileEntityMiningLaserTest());
		start();
		// The forcing callback restores 9 chunks, the 3 by 3 square around chunk 18,0 where x 300
		// lies (300 >> 4 = 18). That square takes in 19,1, and none of the chunks belong to x 400.
		assertEquals(9, ForgeChunkManager.getPersistentChunksFor(world).keySet().size());
		assertTrue(ForgeChunkManager.getPersistentChunksFor(world).containsKey(new ChunkCoordIntPair(19, 1)));
		Host.tick(1);
		// After one tick, every forced chunk is held by a single ticket.
		assertEquals(1, new HashSet<Ticket>(ForgeChunkManager.getPersistentChunksFor(world).values()).size());
	}
}
