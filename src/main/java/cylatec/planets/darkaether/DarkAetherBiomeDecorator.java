/*
 * Decorates a chunk for dark aether biomes by swapping in dark variants of the sand, dirt and ore
 * generators and running a fixed pass: ores first, then sand patches, trees, grass and dark water
 * springs. Each stage asks Forge's terrain events whether to run, so listeners can deny any of
 * them except the light ore veins. All stages share one random source and the base coordinates
 * held in superclass fields, which must already be set when the decorating method runs.
 */
package cylatec.planets.darkaether;

import cylatec.init.MC3Blocks;
import cylatec.init.MC3Fluids;

import net.minecraft.world.biome.BiomeDecorator;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.gen.feature.WorldGenAbstractTree;
import net.minecraft.world.gen.feature.WorldGenLiquids;
import net.minecraft.world.gen.feature.WorldGenMinable;
import net.minecraft.world.gen.feature.WorldGenSand;
import net.minecraft.world.gen.feature.WorldGenerator;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent;
import net.minecraftforge.event.terraingen.OreGenEvent;
import net.minecraftforge.event.terraingen.TerrainGen;

public class DarkAetherBiomeDecorator extends BiomeDecorator
{
    /**
     * Extra vein generator with no matching Forge ore event type; the ore pass runs it without any
     * event check.
     */
    private WorldGenMinable lightOre;

    public DarkAetherBiomeDecorator()
    {
    	super();
        this.field_76810_g = new WorldGenSand(MC3Blocks.darksand, 7);
        this.field_76823_i = new WorldGenMinable(MC3Blocks.darkdirt, 32);
        this.field_76821_k = new WorldGenMinable(MC3Blocks.darkCoalOre, 16);
        this.field_76818_l = new WorldGenMinable(MC3Blocks.darkIronOre, 8);
        this.field_76819_m = new WorldGenMinable(MC3Blocks.darkGoldOre, 8);
        this.field_76816_n = new WorldGenMinable(MC3Blocks.darkRedstoneOre, 7);
        this.field_76817_o = new WorldGenMinable(MC3Blocks.darkDiamondOre, 7);
        this.field_76831_p = new WorldGenMinable(MC3Blocks.darkLapisOre, 6);
        this.field_76802_A = 2;
        this.field_76803_B = 1;
        this.field_76801_G = 1;
        this.field_76805_H = 3;
        this.field_76806_I = 1;
        this.field_76808_K = true;
        // The third argument passes MC3Blocks.darkstone as the block that this size-5 vein may
        // replace.
        this.lightOre = new WorldGenMinable(MC3Blocks.lightore, 5, MC3Blocks.darkstone);
    }

    /**
     * The method that does the work of actually decorating chunks
     */
    protected void func_150513_a(BiomeGenBase biome)
    {
        // Pre and Post events bracket the whole pass, so listeners can hook in before and after
        // it.
        MinecraftForge.EVENT_BUS.post(new DecorateBiomeEvent.Pre(field_76815_a, field_76813_b, field_76814_c, field_76811_d));

        this.func_76797_b();
        int i;
        int j;
        int k;
        int l;
        boolean doGen = TerrainGen.decorate(field_76815_a, field_76813_b, field_76814_c, field_76811_d, DecorateBiomeEvent.Decorate.EventType.SAND);
        for (j = 0; doGen && j < this.field_76805_H; ++j)
        {
            // Adding 8 moves the sample into the 16-wide square that starts 8 blocks past the
            // base; with a base X of 32, k falls in 40..55.
            k = this.field_76814_c + this.field_76813_b.nextInt(16) + 8;
            l = this.field_76811_d + this.field_76813_b.nextInt(16) + 8;
            this.field_76810_g.func_76484_a(this.field_76815_a, this.field_76813_b, k, this.field_76815_a.func_72825_h(k, l), l);
        }

        // The base tree count comes from the biome's settings; one call in ten adds an extra tree,
        // so a count of 0 still gives an occasional tree.
        i = this.field_76832_z;

        if (this.field_76813_b.nextInt(10) == 0)
        {
            ++i;
        }

        doGen = TerrainGen.decorate(field_76815_a, field_76813_b, field_76814_c, field_76811_d, DecorateBiomeEvent.Decorate.EventType.TREE);

        for (j = 0; doGen && j < i; ++j)
        {
            k = this.field_76814_c + this.field_76813_b.nextInt(16) + 8;
            l = this.field_76811_d + this.field_76813_b.nextInt(16) + 8;
            int i1 = this.field_76815_a.func_72976_f(k, l);
            WorldGenAbstractTree worldgenabstracttree = biome.func_150567_a(this.field_76813_b);
            worldgenabstracttree.func_76487_a(1.0D, 1.0D, 1.0D);
            // The follow-up call on the tree runs only when the generator reports that the tree
            // was placed.
            if (worldgenabstracttree.func_76484_a(this.field_76815_a, this.field_76813_b, k, i1, l))
            {
                worldgenabstracttree.func_150524_b(this.field_76815_a, this.field_76813_b, k, i1, l);
            }
        }

        doGen = TerrainGen.decorate(field_76815_a, field_76813_b, field_76814_c, field_76811_d, DecorateBiomeEvent.Decorate.EventType.GRASS);
        for (j = 0; doGen && j < this.field_76803_B; ++j)
        {
            k = this.field_76814_c + this.field_76813_b.nextInt(16) + 8;
            l = this.field_76811_d + this.field_76813_b.nextInt(16) + 8;
            // Doubling the height gives a random Y spread, so a height of 64 gives Y in 0..127;
            // the helper turns a height of 0 into Y 0 instead of passing 0 to Random.nextInt,
            // which would throw.
            int i1 = this.nextInt(this.field_76815_a.func_72976_f(k, l) * 2);
            // Asks the biome for a grass generator on every attempt; for dark aether biomes this
            // is dark tall grass.
            WorldGenerator worldgenerator = biome.func_76730_b(this.field_76813_b);
            worldgenerator.func_76484_a(this.field_76815_a, this.field_76813_b, k, i1, l);
        }

        doGen = TerrainGen.decorate(field_76815_a, field_76813_b, field_76814_c, field_76811_d, DecorateBiomeEvent.Decorate.EventType.LAKE);
        if (doGen && field_76808_K)
        {
            for (j = 0; j < 50; ++j)
            {
                k = this.field_76814_c + this.field_76813_b.nextInt(16) + 8;
                // Nested draws skew Y toward low values: the inner draw gives 8..255, so Y falls
                // in 0..254 and most often lands near the bottom.
                l = this.field_76813_b.nextInt(this.field_76813_b.nextInt(248) + 8);
                int i1 = this.field_76811_d + this.field_76813_b.nextInt(16) + 8;
                (new WorldGenLiquids(MC3Fluids.waterDark)).func_76484_a(this.field_76815_a, this.field_76813_b, k, l, i1);
            }
        }

        MinecraftForge.EVENT_BUS.post(new DecorateBiomeEvent.Post(field_76815_a, field_76813_b, field_76814_c, field_76811_d));
    }
    
    private int nextInt(int bound)
    {
        // A bound of 0 or below returns 0 instead of letting Random.nextInt throw, and a bound of
        // 1 could only yield 0 anyway.
        return bound <= 1 ? 0 : this.field_76813_b.nextInt(bound);
    }

    /**
     * Generates ores in the current chunk
     */
    protected void func_76797_b()
    {
        // Each vanilla ore type is gated by its own Forge event, which listeners may deny.
        MinecraftForge.ORE_GEN_BUS.post(new OreGenEvent.Pre(this.field_76815_a, this.field_76813_b, this.field_76814_c, this.field_76811_d));

        if (TerrainGen.generateOre(field_76815_a, field_76813_b, this.field_76823_i, this.field_76814_c, this.field_76811_d, OreGenEvent.GenerateMinable.EventType.DIRT))
        this.func_76795_a(20, this.field_76823_i, 0, 256);
        if (TerrainGen.generateOre(field_76815_a, field_76813_b, this.field_76820_j, this.field_76814_c, this.field_76811_d, OreGenEvent.GenerateMinable.EventType.GRAVEL))
        this.func_76795_a(10, this.field_76820_j, 0, 256);
        if (TerrainGen.generateOre(field_76815_a, field_76813_b, this.field_76821_k, this.field_76814_c, this.field_76811_d, OreGenEvent.GenerateMinable.EventType.COAL))
        this.func_76795_a(20, this.field_76821_k, 0, 128);
        if (TerrainGen.generateOre(field_76815_a, field_76813_b, this.field_76818_l, this.field_76814_c, this.field_76811_d, OreGenEvent.GenerateMinable.EventType.IRON))
        this.func_76795_a(20, this.field_76818_l, 0, 64);
        if (TerrainGen.generateOre(field_76815_a, field_76813_b, this.field_76819_m, this.field_76814_c, this.field_76811_d, OreGenEvent.GenerateMinable.EventType.GOLD))
        this.func_76795_a(2, this.field_76819_m, 0, 32);
        if (TerrainGen.generateOre(field_76815_a, field_76813_b, this.field_76816_n, this.field_76814_c, this.field_76811_d, OreGenEvent.GenerateMinable.EventType.REDSTONE))
        this.func_76795_a(8, this.field_76816_n, 0, 16);
        if (TerrainGen.generateOre(field_76815_a, field_76813_b, this.field_76817_o, this.field_76814_c, this.field_76811_d, OreGenEvent.GenerateMinable.EventType.DIAMOND))
        this.func_76795_a(1, this.field_76817_o, 0, 16);
        if (TerrainGen.generateOre(field_76815_a, field_76813_b, this.field_76831_p, this.field_76814_c, this.field_76811_d, OreGenEvent.GenerateMinable.EventType.LAPIS))
        this.func_76793_b(1, this.field_76831_p, 16, 16);
        // There is no generateOre check here, so event listeners cannot deny light ore; it runs 16
        // times within 0 to 64.
        this.func_76795_a(16, lightOre, 0, 64);

        MinecraftForge.ORE_GEN_BUS.post(new OreGenEvent.Post(field_76815_a, field_76813_b, field_76814_c, field_76811_d));
    }

}
