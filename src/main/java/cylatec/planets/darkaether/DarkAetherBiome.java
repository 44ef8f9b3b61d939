/*
 * Base for the dark aether biomes: installs the custom decorator, adds dark mobs and endermen to
 * the spawn list, sets dead tree generators and makes grass placement use dark tall grass.
 * Subclasses call this constructor first and then adjust the decorator it created.
 */
package cylatec.planets.darkaether;

import java.util.Random;

import cylatec.entity.mob.dark.DarkCreeper;
import cylatec.entity.mob.dark.DarkSkeleton;
import cylatec.entity.mob.dark.DarkSpider;
import cylatec.entity.mob.dark.DarkWitch;
import cylatec.entity.mob.dark.DarkZombie;
import cylatec.init.MC3Blocks;
import cylatec.planets.MetroidBiomes;
import cylatec.world.gen.WorldGenBigDeadTree;
import cylatec.world.gen.WorldGenDeadTrees;

import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.gen.feature.WorldGenTallGrass;
import net.minecraft.world.gen.feature.WorldGenerator;

public class DarkAetherBiome extends MetroidBiomes
{
	public DarkAetherBiome(int biomeId) {
		super(biomeId);

		// Must be assigned here because subclass constructors write their tree and grass counts
		// straight into this decorator after super returns.
		this.field_76760_I = new DarkAetherBiomeDecorator();

		this.field_76761_J.add(new BiomeGenBase.SpawnListEntry(DarkSpider.class, 100, 4, 4));
		this.field_76761_J.add(new BiomeGenBase.SpawnListEntry(DarkZombie.class, 100, 4, 4));
		this.field_76761_J.add(new BiomeGenBase.SpawnListEntry(DarkSkeleton.class, 100, 4, 4));
		this.field_76761_J.add(new BiomeGenBase.SpawnListEntry(DarkCreeper.class, 100, 4, 4));
		// Weight 5 with a group size of 1, against weight 100 groups of 4, makes witches rare and
		// solitary.
		this.field_76761_J.add(new BiomeGenBase.SpawnListEntry(DarkWitch.class, 5, 1, 1));

		this.field_76761_J.add(new BiomeGenBase.SpawnListEntry(EntityEnderman.class, 100, 4, 4));

		this.field_76757_N = new WorldGenDeadTrees(false);
		this.field_76758_O = new WorldGenBigDeadTree(false);

	}

	@Override
	public WorldGenerator func_76730_b(Random rand)
    {
        // The decorator calls this once per grass attempt, so each attempt gets a new generator;
        // rand is not used.
        return new WorldGenTallGrass(MC3Blocks.darktallgrass, 1);
    }

}
