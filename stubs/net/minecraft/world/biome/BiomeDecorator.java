// Stand-in for the game's BiomeDecorator (Minecraft), not the game's code.
package net.minecraft.world.biome;

import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenAbstractTree;
import net.minecraft.world.gen.feature.WorldGenLiquids;
import net.minecraft.world.gen.feature.WorldGenMinable;
import net.minecraft.world.gen.feature.WorldGenSand;
import net.minecraft.world.gen.feature.WorldGenerator;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent;
import net.minecraftforge.event.terraingen.OreGenEvent;
import net.minecraftforge.event.terraingen.TerrainGen;

/**
 * Places a biome's ores, sand, trees, grass and springs in one chunk. Each feature asks the
 * terrain and ore buses first; a denied feature is left out.
 */
public class BiomeDecorator
{
	/** currentWorld */
	protected World field_76815_a;
	/** randomGenerator */
	protected Random field_76813_b;
	/** chunk_X */
	protected int field_76814_c;
	/** chunk_Z */
	protected int field_76811_d;
	/** sandGen */
	protected WorldGenerator field_76810_g = new WorldGenSand(Blocks.field_150354_m, 7);
	/** dirtGen */
	protected WorldGenerator field_76823_i = new WorldGenMinable(Blocks.field_150346_d, 32);
	/** gravelGen */
	protected WorldGenerator field_76820_j = new WorldGenMinable(Blocks.field_150351_n, 32);
	/** coalGen */
	protected WorldGenerator field_76821_k = new WorldGenMinable(Blocks.field_150365_q, 16);
	/** ironGen */
	protected WorldGenerator field_76818_l = new WorldGenMinable(Blocks.field_150366_p, 8);
	/** goldGen */
	protected WorldGenerator field_76819_m = new WorldGenMinable(Blocks.field_150352_o, 8);
	/** redstoneGen */
	protected WorldGenerator field_76816_n = new WorldGenMinable(Blocks.field_150450_ax, 7);
	/** diamondGen */
	protected WorldGenerator field_76817_o = new WorldGenMinable(Blocks.field_150482_ag, 7);
	/** lapisGen */
	protected WorldGenerator field_76831_p = new WorldGenMinable(Blocks.field_150369_x, 6);
	/** treesPerChunk */
	public int field_76832_z;
	/** flowersPerChunk */
	public int field_76802_A = 2;
	/** grassPerChunk */
	public int field_76803_B = 1;
	/** sandPerChunk */
	public int field_76801_G = 1;
	/** sandPerChunk2 */
	public int field_76805_H = 3;
	/** clayPerChunk */
	public int field_76806_I = 1;
	/** generateLakes */
	public boolean field_76808_K = true;

	/** decorateChunk */
	public void func_150512_a(World world, Random rand, BiomeGenBase biome, int chunkX, int chunkZ)
	{
		// The game's decorator throws when called while a chunk is still being decorated; this
		// stub has no such check and just overwrites the world, random and chunk fields.
		this.field_76815_a = world;
		this.field_76813_b = rand;
		this.field_76814_c = chunkX;
		this.field_76811_d = chunkZ;
		this.func_150513_a(biome);
		this.field_76815_a = null;
		this.field_76813_b = null;
	}

	/** genDecorations */
	protected void func_150513_a(BiomeGenBase biome)
	{
		MinecraftForge.EVENT_BUS.post(new DecorateBiomeEvent.Pre(field_76815_a, field_76813_b, field_76814_c, field_76811_d));
		this.func_76797_b();
		// The game's decorator also lays clay and gravel patches at this point; this stub lays
		// sand only and never reads field_76801_G or field_76806_I.
		boolean doGen = TerrainGen.decorate(field_76815_a, field_76813_b, field_76814_c, field_76811_d, DecorateBiomeEvent.Decorate.EventType.SAND);
		for (int i = 0; doGen && i < this.field_76805_H; ++i)
		{
			int x = this.field_76814_c + this.field_76813_b.nextInt(16) + 8;
			int z = this.field_76811_d + this.field_76813_b.nextInt(16) + 8;
			this.field_76810_g.func_76484_a(field_76815_a, field_76813_b, x, field_76815_a.func_72825_h(x, z), z);
		}
		int trees = this.field_76832_z;
		if (this.field_76813_b.nextInt(10) == 0)
		{
			++trees;
		}
		doGen = TerrainGen.decorate(field_76815_a, field_76813_b, field_76814_c, field_76811_d, DecorateBiomeEvent.Decorate.EventType.TREE);
		for (int i = 0; doGen && i < trees; ++i)
		{
			int x = this.field_76814_c + this.field_76813_b.nextInt(16) + 8;
			int z = this.field_76811_d + this.field_76813_b.nextInt(16) + 8;
			int y = field_76815_a.func_72976_f(x, z);
			WorldGenAbstractTree tree = biome.func_150567_a(field_76813_b);
			tree.func_76487_a(1.0D, 1.0D, 1.0D);
			if (tree.func_76484_a(field_76815_a, field_76813_b, x, y, z))
			{
				tree.func_150524_b(field_76815_a, field_76813_b, x, y, z);
			}
		}
		// The flowers, mushrooms, reeds, pumpkins and cactus that the game places around the grass
		// step are left out here, so field_76802_A is never read.
		doGen = TerrainGen.decorate(field_76815_a, field_76813_b, field_76814_c, field_76811_d, DecorateBiomeEvent.Decorate.EventType.GRASS);
		for (int i = 0; doGen && i < this.field_76803_B; ++i)
		{
			int x = this.field_76814_c + this.field_76813_b.nextInt(16) + 8;
			int z = this.field_76811_d + this.field_76813_b.nextInt(16) + 8;
			int top = field_76815_a.func_72976_f(x, z) * 2;
			int y = top > 0 ? this.field_76813_b.nextInt(top) : 0;
			biome.func_76730_b(field_76813_b).func_76484_a(field_76815_a, field_76813_b, x, y, z);
		}
		// The game follows these 50 water springs with 20 lava springs; this stub makes no lava
		// springs.
		doGen = TerrainGen.decorate(field_76815_a, field_76813_b, field_76814_c, field_76811_d, DecorateBiomeEvent.Decorate.EventType.LAKE);
		for (int i = 0; doGen && this.field_76808_K && i < 50; ++i)
		{
			int x = this.field_76814_c + this.field_76813_b.nextInt(16) + 8;
			int y = this.field_76813_b.nextInt(this.field_76813_b.nextInt(248) + 8);
			int z = this.field_76811_d + this.field_76813_b.nextInt(16) + 8;
			new WorldGenLiquids(Blocks.field_150358_i).func_76484_a(field_76815_a, field_76813_b, x, y, z);
		}
		MinecraftForge.EVENT_BUS.post(new DecorateBiomeEvent.Post(field_76815_a, field_76813_b, field_76814_c, field_76811_d));
	}

	/** genStandardOre1: count tries at heights from minY up to (not including) maxY. */
	protected void func_76795_a(int count, WorldGenerator gen, int minY, int maxY)
	{
		for (int i = 0; i < count; ++i)
		{
			int x = this.field_76814_c + this.field_76813_b.nextInt(16);
			int y = this.field_76813_b.nextInt(maxY - minY) + minY;
			int z = this.field_76811_d + this.field_76813_b.nextInt(16);
			gen.func_76484_a(field_76815_a, field_76813_b, x, y, z);
		}
	}

	/** genStandardOre2: count tries at heights spread around center, most near it. */
	protected void func_76793_b(int count, WorldGenerator gen, int center, int spread)
	{
		for (int i = 0; i < count; ++i)
		{
			int x = this.field_76814_c + this.field_76813_b.nextInt(16);
			int y = this.field_76813_b.nextInt(spread) + this.field_76813_b.nextInt(spread) + center - spread;
			int z = this.field_76811_d + this.field_76813_b.nextInt(16);
			gen.func_76484_a(field_76815_a, field_76813_b, x, y, z);
		}
	}

	/** generateOres */
	protected void func_76797_b()
	{
		MinecraftForge.ORE_GEN_BUS.post(new OreGenEvent.Pre(field_76815_a, field_76813_b, field_76814_c, field_76811_d));
		this.ore(20, field_76823_i, 0, 256, OreGenEvent.GenerateMinable.EventType.DIRT);
		this.ore(10, field_76820_j, 0, 256, OreGenEvent.GenerateMinable.EventType.GRAVEL);
		this.ore(20, field_76821_k, 0, 128, OreGenEvent.GenerateMinable.EventType.COAL);
		this.ore(20, field_76818_l, 0, 64, OreGenEvent.GenerateMinable.EventType.IRON);
		this.ore(2, field_76819_m, 0, 32, OreGenEvent.GenerateMinable.EventType.GOLD);
		this.ore(8, field_76816_n, 0, 16, OreGenEvent.GenerateMinable.EventType.REDSTONE);
		this.ore(1, field_76817_o, 0, 16, OreGenEvent.GenerateMinable.EventType.DIAMOND);
		if (TerrainGen.generateOre(field_76815_a, field_76813_b, field_76831_p, field_76814_c, field_76811_d, OreGenEvent.GenerateMinable.EventType.LAPIS))
		{
			this.func_76793_b(1, field_76831_p, 16, 16);
		}
		MinecraftForge.ORE_GEN_BUS.post(new OreGenEvent.Post(field_76815_a, field_76813_b, field_76814_c, field_76811_d));
	}

	private void ore(int count, WorldGenerator gen, int minY, int maxY, OreGenEvent.GenerateMinable.EventType type)
	{
		if (TerrainGen.generateOre(field_76815_a, field_76813_b, gen, field_76814_c, field_76811_d, type))
		{
			this.func_76795_a(count, gen, minY, maxY);
		}
	}
}
