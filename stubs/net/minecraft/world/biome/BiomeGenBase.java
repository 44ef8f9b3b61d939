// Stand-in for the game's BiomeGenBase (Minecraft), not the game's code.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Blocks;
import net.minecraft.block.Block;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenAbstractTree;
import net.minecraft.world.gen.feature.WorldGenBigTree;
import net.minecraft.world.gen.feature.WorldGenTallGrass;
import net.minecraft.world.gen.feature.WorldGenTrees;
import net.minecraft.world.gen.feature.WorldGenerator;

/**
 * A biome: id, name, surface blocks, height, climate, spawn lists and its decorator. Every biome
 * made is kept in the biome array under its id.
 */
public abstract class BiomeGenBase
{
	private static final BiomeGenBase[] biomeList = new BiomeGenBase[256];

	/** height_Default */
	protected static final Height field_150596_a = new Height(0.1F, 0.2F);
	/** height_LowHills */
	protected static final Height field_150591_g = new Height(0.45F, 0.3F);
	/** height_PartiallySubmerged */
	protected static final Height field_150599_m = new Height(-0.2F, 0.1F);

	/** ocean */
	public static final BiomeGenBase field_76771_b = new Vanilla(0, "Ocean");
	/** plains */
	public static final BiomeGenBase field_76772_c = new Vanilla(1, "Plains");
	/** hell */
	public static final BiomeGenBase field_76778_j = new Vanilla(8, "Hell");
	/** frozenOcean */
	public static final BiomeGenBase field_76776_l = new Vanilla(10, "FrozenOcean");
	/** jungle */
	public static final BiomeGenBase field_76782_w = new Vanilla(21, "Jungle");
	/** jungleHills */
	public static final BiomeGenBase field_76792_x = new Vanilla(22, "JungleHills");
	/** jungleEdge */
	public static final BiomeGenBase field_150574_L = new Vanilla(23, "JungleEdge");
	/** deepOcean */
	public static final BiomeGenBase field_150575_M = new Vanilla(24, "Deep Ocean");

	/** biomeName */
	public String field_76791_y;
	/** topBlock */
	public Block field_76752_A = Blocks.field_150349_c;
	/** fillerBlock */
	public Block field_76753_B = Blocks.field_150346_d;
	/** rootHeight */
	public float field_76748_D = field_150596_a.field_150527_a;
	/** waterColorMultiplier */
	public int field_76759_H = 16777215;
	/** theBiomeDecorator */
	public BiomeDecorator field_76760_I;
	/** spawnableMonsterList */
	protected List<SpawnListEntry> field_76761_J = new ArrayList<SpawnListEntry>();
	/** spawnableCreatureList */
	protected List<SpawnListEntry> field_76762_K = new ArrayList<SpawnListEntry>();
	/** spawnableWaterCreatureList */
	protected List<SpawnListEntry> field_76755_L = new ArrayList<SpawnListEntry>();
	/** spawnableCaveCreatureList */
	protected List<SpawnListEntry> field_82914_M = new ArrayList<SpawnListEntry>();
	/** biomeID */
	public final int field_76756_M;
	/** worldGeneratorTrees */
	protected WorldGenTrees field_76757_N = new WorldGenTrees(false);
	/** worldGeneratorBigTree */
	protected WorldGenBigTree field_76758_O = new WorldGenBigTree(false);

	public BiomeGenBase(int id)
	{
		this.field_76756_M = id;
		biomeList[id] = this;
		// Spawn lists stay empty here, unlike the game's constructor, which fills them with its
		// default animals, monsters, squid and bats.
		this.field_76760_I = this.func_76729_a();
	}

	/** createBiomeDecorator */
	public BiomeDecorator func_76729_a()
	{
		return new BiomeDecorator();
	}

	/** setTemperatureRainfall: nothing here reads the climate */
	public BiomeGenBase func_76732_a(float temperature, float rainfall)
	{
		// Values are dropped here; the game stores them and throws IllegalArgumentException for
		// temperatures between 0.1 and 0.2.
		return this;
	}

	/** setHeight */
	public final BiomeGenBase func_150570_a(Height height)
	{
		this.field_76748_D = height.field_150527_a;
		return this;
	}

	/** setBiomeName */
	public BiomeGenBase func_76735_a(String name)
	{
		this.field_76791_y = name;
		return this;
	}

	/** Picks the tree for one attempt: the big tree one time in ten. */
	public WorldGenAbstractTree func_150567_a(Random rand)
	{
		return rand.nextInt(10) == 0 ? this.field_76758_O : this.field_76757_N;
	}

	/** getRandomWorldGenForGrass */
	public WorldGenerator func_76730_b(Random rand)
	{
		return new WorldGenTallGrass(Blocks.field_150329_H, 1);
	}

	/** getSpawnableList */
	public List<SpawnListEntry> func_76747_a(EnumCreatureType type)
	{
		switch (type)
		{
			case monster:
				return this.field_76761_J;
			case creature:
				return this.field_76762_K;
			case waterCreature:
				return this.field_76755_L;
			default:
				return this.field_82914_M;
		}
	}

	/** decorate: runs the decorator over the chunk whose corner is x, z. */
	public void func_76728_a(World world, Random rand, int x, int z)
	{
		this.field_76760_I.func_150512_a(world, rand, this, x, z);
	}

	/** getBiome */
	public static BiomeGenBase func_150568_d(int id)
	{
		// An id outside the array throws here; the game logs a warning and returns the ocean.
		return biomeList[id];
	}

	/** A mob a biome spawns: its class, weight and group size. */
	public static class SpawnListEntry
	{
		/** itemWeight */
		public int field_76292_a;
		/** entityClass */
		public Class field_76300_b;

		public SpawnListEntry(Class entityClass, int weight, int min, int max)
		{
			// min and max are dropped here; the game keeps them as the group size.
			this.field_76300_b = entityClass;
			this.field_76292_a = weight;
		}
	}

	/** A biome's base height and how far the land varies from it. */
	public static class Height
	{
		/** rootHeight */
		public float field_150527_a;

		public Height(float root, float variation)
		{
			this.field_150527_a = root;
		}
	}

	/** The game's own biomes the mod names. */
	private static class Vanilla extends BiomeGenBase
	{
		Vanilla(int id, String name)
		{
			super(id);
			this.func_76735_a(name);
		}
	}
}
