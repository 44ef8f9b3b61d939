// Stand-in for the game's World (Minecraft), not the game's code.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/**
 * A world: blocks with metadata kept by position (air where nothing is set, heights 0 to 255),
 * tile entities, entities, players, game rules, a biome per column where one is set, and
 * scheduled block ticks. {@link #func_72835_b} ticks it.
 */
public abstract class World implements IBlockAccess
{
	/** isRemote */
	public boolean field_72995_K;
	/** rand */
	public Random field_73012_v = new Random();
	/** provider */
	public final WorldProvider field_73011_w;
	/** loadedEntityList */
	public List field_72996_f = new ArrayList();
	/** loadedTileEntityList */
	public List field_147482_g = new ArrayList();
	/** playerEntities */
	public List field_73010_i = new ArrayList();
	private final Map<Long, Block> blocks = new HashMap<Long, Block>();
	private final Map<Long, Integer> metadata = new HashMap<Long, Integer>();
	private final Map<Long, TileEntity> tileEntities = new HashMap<Long, TileEntity>();
	private final Map<Long, BiomeGenBase> biomes = new HashMap<Long, BiomeGenBase>();
	private final TreeSet<ScheduledTick> scheduledTicks = new TreeSet<ScheduledTick>();
	private final GameRules gameRules = new GameRules();
	private ChunkCoordinates spawn = new ChunkCoordinates(0, 64, 0);
	private long worldTime;
	private long nextTickEntry;

	public World(WorldProvider provider)
	{
		field_73011_w = provider;
		provider.func_76558_a(this);
	}

	private static long key(int x, int y, int z)
	{
		return (long) x << 38 | ((long) z & 0x3FFFFFFL) << 12 | (y & 0xFFF);
	}

	/** getBlock: air where nothing is set */
	public Block func_147439_a(int x, int y, int z)
	{
		Block block = blocks.get(key(x, y, z));
		return block == null ? Blocks.field_150350_a : block;
	}

	/** getBlockMetadata */
	@Override
	public int func_72805_g(int x, int y, int z)
	{
		Integer meta = metadata.get(key(x, y, z));
		return meta == null ? 0 : meta;
	}

	/** isAirBlock */
	public boolean func_147437_c(int x, int y, int z)
	{
		return func_147439_a(x, y, z).func_149688_o() == Material.field_151579_a;
	}

	/**
	 * setBlock: the old block's breakBlock runs and its tile entity goes when the block changes;
	 * the new block's tile entity is made and its onBlockAdded runs; flag 1 notifies the
	 * neighbours.
	 */
	public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags)
	{
		// Only height is checked; Minecraft also refuses x or z beyond 30,000,000, and returns
		// false for an unchanged block and metadata.
		if (y < 0 || y >= 256) return false;
		long k = key(x, y, z);
		Block old = func_147439_a(x, y, z);
		int oldMeta = func_72805_g(x, y, z);
		if (block.func_149688_o() == Material.field_151579_a)
		{
			blocks.remove(k);
			metadata.remove(k);
		}
		else
		{
			blocks.put(k, block);
			metadata.put(k, meta & 15);
		}
		if (old != block)
		{
			if (!field_72995_K) old.func_149749_a(this, x, y, z, old, oldMeta);
			if (old.hasTileEntity(oldMeta)) func_147475_p(x, y, z);
		}
		if (block.hasTileEntity(meta & 15))
		{
			TileEntity te = tileEntities.get(k);
			if (te == null) func_147455_a(x, y, z, block.createTileEntity(this, meta & 15));
			else te.func_145836_u();
		}
		if (old != block && !field_72995_K) block.func_149726_b(this, x, y, z);
		// Neighbours are notified on clients too; Minecraft notifies them only on the server.
		if ((flags & 1) != 0) func_147444_c(x, y, z, block);
		return true;
	}

	/** setBlock with metadata 0, notifying the neighbours */
	public boolean func_147449_b(int x, int y, int z, Block block)
	{
		return func_147465_d(x, y, z, block, 0, 3);
	}

	/** setBlockToAir */
	public boolean func_147468_f(int x, int y, int z)
	{
		return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
	}

	/** setBlockMetadataWithNotify */
	public boolean func_72921_c(int x, int y, int z, int meta, int flags)
	{
		// Returns true even when the metadata is unchanged; Minecraft then returns false and
		// notifies nothing.
		long k = key(x, y, z);
		if (!blocks.containsKey(k)) return false;
		metadata.put(k, meta & 15);
		TileEntity te = tileEntities.get(k);
		if (te != null) te.func_145836_u();
		if ((flags & 1) != 0) func_147444_c(x, y, z, func_147439_a(x, y, z));
		return true;
	}

	/** func_147480_a: breaks a block, dropping it when asked */
	public boolean func_147480_a(int x, int y, int z, boolean drop)
	{
		Block block = func_147439_a(x, y, z);
		if (block.func_149688_o() == Material.field_151579_a) return false;
		int meta = func_72805_g(x, y, z);
		if (drop) block.func_149697_b(this, x, y, z, meta, 0);
		return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
	}

	/** notifyBlocksOfNeighborChange: the six neighbours' onNeighborBlockChange */
	public void func_147444_c(int x, int y, int z, Block changed)
	{
		func_147439_a(x - 1, y, z).func_149695_a(this, x - 1, y, z, changed);
		func_147439_a(x + 1, y, z).func_149695_a(this, x + 1, y, z, changed);
		func_147439_a(x, y - 1, z).func_149695_a(this, x, y - 1, z, changed);
		func_147439_a(x, y + 1, z).func_149695_a(this, x, y + 1, z, changed);
		func_147439_a(x, y, z - 1).func_149695_a(this, x, y, z - 1, changed);
		func_147439_a(x, y, z + 1).func_149695_a(this, x, y, z + 1, changed);
	}

	/** markBlockForUpdate: sends the block to clients; nothing to send here */
	public void func_147471_g(int x, int y, int z)
	{
	}

	/** func_147451_t: updates the light around a block; no light is kept here */
	public boolean func_147451_t(int x, int y, int z)
	{
		return true;
	}

	/** markBlockRangeForRenderUpdate: drawing only */
	public void func_147458_c(int x0, int y0, int z0, int x1, int y1, int z1)
	{
	}

	/** destroyBlockInWorldPartially: the crack drawing only */
	public void func_147443_d(int breakerId, int x, int y, int z, int progress)
	{
	}

	/** playAuxSFXAtEntity: sound and particles only */
	public void func_72889_a(EntityPlayer player, int type, int x, int y, int z, int data)
	{
	}

	/** spawnParticle: drawing only */
	public void func_72869_a(String name, double x, double y, double z, double mx, double my, double mz)
	{
	}

	/** playSoundAtEntity: sound only */
	public void func_72956_a(Entity entity, String sound, float volume, float pitch)
	{
	}

	/** playSoundEffect: sound only */
	public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch)
	{
	}

	/** playSound (client): sound only */
	public void func_72980_b(double x, double y, double z, String sound, float volume, float pitch, boolean delayed)
	{
	}

	/** getTileEntity: made by the block if it has one and none is there yet */
	@Override
	public TileEntity func_147438_o(int x, int y, int z)
	{
		long k = key(x, y, z);
		TileEntity te = tileEntities.get(k);
		if (te == null)
		{
			Block block = blocks.get(k);
			int meta = func_72805_g(x, y, z);
			if (block != null && block.hasTileEntity(meta))
			{
				te = block.createTileEntity(this, meta);
				if (te != null) func_147455_a(x, y, z, te);
			}
		}
		return te;
	}

	/** setTileEntity */
	public void func_147455_a(int x, int y, int z, TileEntity te)
	{
		if (te == null) return;
		long k = key(x, y, z);
		TileEntity old = tileEntities.get(k);
		if (old != null && old != te) func_147475_p(x, y, z);
		te.func_145834_a(this);
		te.field_145851_c = x;
		te.field_145848_d = y;
		te.field_145849_e = z;
		te.func_145829_t();
		// Kept whatever block stands here; Minecraft keeps a tile entity only where the block has
		// one.
		tileEntities.put(k, te);
		if (!field_147482_g.contains(te)) field_147482_g.add(te);
	}

	/** removeTileEntity */
	public void func_147475_p(int x, int y, int z)
	{
		TileEntity te = tileEntities.remove(key(x, y, z));
		if (te != null)
		{
			te.func_145843_s();
			field_147482_g.remove(te);
		}
	}

	/** getBiomeGenForCoords: the column's biome, else the provider's */
	public BiomeGenBase func_72807_a(int x, int z)
	{
		BiomeGenBase biome = biomes.get(key(x, 0, z));
		return biome == null ? field_73011_w.defaultBiome() : biome;
	}

	/** Stand-in: sets the biome of one column. */
	public void setBiome(int x, int z, BiomeGenBase biome)
	{
		biomes.put(key(x, 0, z), biome);
	}

	/** getHeightValue: one above the highest block that is not air, 0 in an empty column */
	public int func_72976_f(int x, int z)
	{
		// Any block that is not air counts; Minecraft's height map counts only blocks that stop
		// light.
		for (int y = 255; y >= 0; y--)
		{
			if (!func_147437_c(x, y, z)) return y + 1;
		}
		return 0;
	}

	/** getTopSolidOrLiquidBlock: one above the highest block that blocks movement, through liquids */
	public int func_72825_h(int x, int z)
	{
		for (int y = 255; y >= 0; y--)
		{
			Material material = func_147439_a(x, y, z).func_149688_o();
			// Leaves count here; Minecraft skips leaves and foliage.
			if (material.func_76230_c()) return y + 1;
		}
		return -1;
	}

	/** handleMaterialAcceleration: whether a block of the material is in the box (no push) */
	public boolean func_72918_a(AxisAlignedBB box, Material material, Entity entity)
	{
		return func_72875_a(box, material);
	}

	/** isMaterialInBB */
	public boolean func_72875_a(AxisAlignedBB box, Material material)
	{
		int x0 = MathHelper.func_76128_c(box.field_72340_a), x1 = MathHelper.func_76128_c(box.field_72336_d + 1.0D);
		int y0 = MathHelper.func_76128_c(box.field_72338_b), y1 = MathHelper.func_76128_c(box.field_72337_e + 1.0D);
		int z0 = MathHelper.func_76128_c(box.field_72339_c), z1 = MathHelper.func_76128_c(box.field_72334_f + 1.0D);
		for (int x = x0; x < x1; x++)
			for (int y = y0; y < y1; y++)
				for (int z = z0; z < z1; z++)
					if (func_147439_a(x, y, z).func_149688_o() == material) return true;
		return false;
	}

	/** getCollidingBoundingBoxes: block boxes in the box, and the boxes of entities nearby */
	public List<AxisAlignedBB> func_72945_a(Entity entity, AxisAlignedBB box)
	{
		List<AxisAlignedBB> list = new ArrayList<AxisAlignedBB>();
		int x0 = MathHelper.func_76128_c(box.field_72340_a), x1 = MathHelper.func_76128_c(box.field_72336_d + 1.0D);
		int y0 = MathHelper.func_76128_c(box.field_72338_b), y1 = MathHelper.func_76128_c(box.field_72337_e + 1.0D);
		int z0 = MathHelper.func_76128_c(box.field_72339_c), z1 = MathHelper.func_76128_c(box.field_72334_f + 1.0D);
		for (int x = x0; x < x1; x++)
			for (int z = z0; z < z1; z++)
				for (int y = y0 - 1; y < y1; y++)
					func_147439_a(x, y, z).func_149743_a(this, x, y, z, box, list, entity);
		for (Object o : func_72839_b(entity, box.func_72314_b(0.25D, 0.25D, 0.25D)))
		{
			Entity other = (Entity) o;
			AxisAlignedBB b = other.func_70046_E();
			if (b != null && b.func_72326_a(box)) list.add(b);
			b = entity.func_70114_g(other);
			if (b != null && b.func_72326_a(box)) list.add(b);
		}
		return list;
	}

	/** rayTraceBlocks */
	public MovingObjectPosition func_72933_a(Vec3 from, Vec3 to)
	{
		return func_147447_a(from, to, false, false, false);
	}

	/**
	 * func_147447_a: walks the blocks along the line and returns the first hit of a block that
	 * can be hit (liquids too when asked), or null.
	 */
	public MovingObjectPosition func_147447_a(Vec3 from, Vec3 to, boolean liquids, boolean ignoreNoBox, boolean lastMiss)
	{
		double dx = to.field_72450_a - from.field_72450_a, dy = to.field_72448_b - from.field_72448_b, dz = to.field_72449_c - from.field_72449_c;
		// Points a quarter block apart are sampled, so corner crossings can be missed, and
		// lastMiss is ignored; Minecraft steps through each block entered and can return the last
		// one passed as a miss.
		int steps = (int) Math.ceil(Math.max(Math.abs(dx), Math.max(Math.abs(dy), Math.abs(dz))) * 4) + 1;
		int lx = Integer.MIN_VALUE, ly = 0, lz = 0;
		for (int i = 0; i <= steps; i++)
		{
			double t = (double) i / steps;
			int x = MathHelper.func_76128_c(from.field_72450_a + dx * t);
			int y = MathHelper.func_76128_c(from.field_72448_b + dy * t);
			int z = MathHelper.func_76128_c(from.field_72449_c + dz * t);
			if (x == lx && y == ly && z == lz) continue;
			lx = x;
			ly = y;
			lz = z;
			Block block = func_147439_a(x, y, z);
			int meta = func_72805_g(x, y, z);
			if ((!ignoreNoBox || block.func_149668_a(this, x, y, z) != null) && block.func_149678_a(meta, liquids))
			{
				MovingObjectPosition hit = block.func_149731_a(this, x, y, z, from, to);
				if (hit != null) return hit;
			}
		}
		return null;
	}

	/**
	 * spawnEntityInWorld: EntityJoinWorldEvent may cancel; players join the player list.
	 */
	public boolean func_72838_d(Entity entity)
	{
		// Cancelling refuses players too; Minecraft Forge spawns players and forced spawns
		// regardless.
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) return false;
		entity.func_70029_a(this);
		if (entity instanceof EntityPlayer) field_73010_i.add(entity);
		field_72996_f.add(entity);
		return true;
	}

	/** removeEntity: dismounts riders, kills it; it leaves the lists at the next tick */
	public void func_72900_e(Entity entity)
	{
		if (entity.field_70153_n != null) entity.field_70153_n.func_70078_a(null);
		if (entity.field_70154_o != null) entity.func_70078_a(null);
		entity.func_70106_y();
		if (entity instanceof EntityPlayer) field_73010_i.remove(entity);
	}

	/** getEntityByID */
	public Entity func_73045_a(int id)
	{
		for (Object o : field_72996_f)
		{
			if (((Entity) o).func_145782_y() == id) return (Entity) o;
		}
		return null;
	}

	/** getEntitiesWithinAABB: entities of the class whose box meets the box */
	public <T> List<T> func_72872_a(Class<? super T> type, AxisAlignedBB box)
	{
		List<T> list = new ArrayList<T>();
		for (Object o : field_72996_f)
		{
			Entity e = (Entity) o;
			if (type.isInstance(e) && e.field_70121_D.func_72326_a(box)) list.add((T) e);
		}
		return list;
	}

	/** getEntitiesWithinAABBExcludingEntity */
	public List func_72839_b(Entity except, AxisAlignedBB box)
	{
		List<Entity> list = new ArrayList<Entity>();
		for (Object o : field_72996_f)
		{
			Entity e = (Entity) o;
			if (e != except && e.field_70121_D.func_72326_a(box)) list.add(e);
		}
		return list;
	}

	/** getPlayerEntityByName */
	public EntityPlayer func_72924_a(String name)
	{
		for (Object o : field_73010_i)
		{
			if (name.equals(((EntityPlayer) o).func_70005_c_())) return (EntityPlayer) o;
		}
		return null;
	}

	/** getSpawnPoint */
	public ChunkCoordinates func_72861_E()
	{
		return new ChunkCoordinates(spawn);
	}

	/** getGameRules */
	public GameRules func_82736_K()
	{
		return gameRules;
	}

	/** getWorldTime */
	public long func_72820_D()
	{
		return worldTime;
	}

	/** newExplosion: hurts the entities in range; breaks blocks when smoking */
	public Explosion func_72885_a(Entity exploder, double x, double y, double z, float strength, boolean flaming, boolean smoking)
	{
		Explosion explosion = new Explosion(this, exploder, x, y, z, strength);
		explosion.field_77286_a = flaming;
		explosion.field_82755_b = smoking;
		explosion.func_77278_a();
		explosion.func_77279_a(true);
		return explosion;
	}

	/** scheduleBlockUpdate */
	public void func_147464_a(int x, int y, int z, Block block, int delay)
	{
		func_147454_a(x, y, z, block, delay, 0);
	}

	/** scheduleBlockUpdateWithPriority: once per position and block */
	public void func_147454_a(int x, int y, int z, Block block, int delay, int priority)
	{
		for (ScheduledTick t : scheduledTicks)
		{
			if (t.x == x && t.y == y && t.z == z && t.block == block) return;
		}
		scheduledTicks.add(new ScheduledTick(x, y, z, block, worldTime + delay, priority, nextTickEntry++));
	}

	/**
	 * tick: the world time moves on, due scheduled block ticks run (if the block is still
	 * there), blocks that tick randomly get a tick with the game's odds (3 in 4096), then
	 * entities and tile entities update.
	 */
	public void func_72835_b()
	{
		worldTime++;
		List<ScheduledTick> due = new ArrayList<ScheduledTick>();
		Iterator<ScheduledTick> it = scheduledTicks.iterator();
		while (it.hasNext())
		{
			ScheduledTick t = it.next();
			// All due ticks run; Minecraft runs at most 1000 per tick.
			if (t.time > worldTime) continue;
			due.add(t);
			it.remove();
		}
		for (ScheduledTick t : due)
		{
			if (func_147439_a(t.x, t.y, t.z) == t.block) t.block.func_149674_a(this, t.x, t.y, t.z, field_73012_v);
		}
		List<Long> randomTicks = new ArrayList<Long>();
		for (Map.Entry<Long, Block> e : blocks.entrySet())
		{
			// Every stored block may tick; Minecraft ticks only chunks near players.
			if (e.getValue().func_149653_t() && field_73012_v.nextInt(4096) < 3) randomTicks.add(e.getKey());
		}
		for (long k : randomTicks)
		{
			int x = (int) (k >> 38), z = (int) (k << 26 >> 38), y = (int) (k & 0xFFF);
			func_147439_a(x, y, z).func_149674_a(this, x, y, z, field_73012_v);
		}
		func_72939_s();
	}

	/**
	 * updateEntities: each entity that is not dead counts a tick and updates (riders through
	 * their mount), dead ones leave; then each valid tile entity updates, invalid ones leave.
	 */
	public void func_72939_s()
	{
		for (Object o : new ArrayList<Object>(field_72996_f))
		{
			Entity e = (Entity) o;
			if (e.field_70154_o != null && (e.field_70154_o.field_70128_L || e.field_70154_o.field_70153_n != e))
			{
				e.field_70154_o.field_70153_n = null;
				e.field_70154_o = null;
			}
			if (!e.field_70128_L)
			{
				e.field_70142_S = e.field_70165_t;
				e.field_70137_T = e.field_70163_u;
				e.field_70136_U = e.field_70161_v;
				e.field_70173_aa++;
				if (e.field_70154_o != null) e.func_70098_U();
				else e.func_70071_h_();
			}
			if (e.field_70128_L) field_72996_f.remove(e);
		}
		for (Object o : new ArrayList<Object>(field_147482_g))
		{
			TileEntity te = (TileEntity) o;
			if (!te.func_145837_r() && te.func_145830_o() && te.canUpdate()) te.func_145845_h();
			if (te.func_145837_r()) field_147482_g.remove(te);
		}
	}

	private static final class ScheduledTick implements Comparable<ScheduledTick>
	{
		final int x, y, z;
		final Block block;
		final long time;
		final int priority;
		final long entry;

		ScheduledTick(int x, int y, int z, Block block, long time, int priority, long entry)
		{
			this.x = x;
			this.y = y;
			this.z = z;
			this.block = block;
			this.time = time;
			this.priority = priority;
			this.entry = entry;
		}

		@Override
		public int compareTo(ScheduledTick o)
		{
			if (time != o.time) return time < o.time ? -1 : 1;
			if (priority != o.priority) return priority - o.priority;
			return entry < o.entry ? -1 : entry > o.entry ? 1 : 0;
		}
	}
}
