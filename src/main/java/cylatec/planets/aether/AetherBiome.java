package cylatec.planets.aether;

import cylatec.planets.MetroidBiomes;

import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.world.biome.BiomeGenBase;

/**
 * Shared base for the (light) Aether biomes: the light kinds of the monsters that the Dark Aether
 * biomes spawn, with the same weights.
 */
public class AetherBiome extends MetroidBiomes
{
	public AetherBiome(int biomeId)
	{
		// The base constructor has emptied the lists, so these are the only spawns.
		super(biomeId);
		// The weights are 100 each, in groups of 4. The witch (weight 5, alone) is picked about 5
		// times in 505.
		this.field_76761_J.add(new BiomeGenBase.SpawnListEntry(EntitySpider.class, 100, 4, 4));
		this.field_76761_J.add(new BiomeGenBase.SpawnListEntry(EntityZombie.class, 100, 4, 4));
		this.field_76761_J.add(new BiomeGenBase.SpawnListEntry(EntitySkeleton.class, 100, 4, 4));
		this.field_76761_J.add(new BiomeGenBase.SpawnListEntry(EntityCreeper.class, 100, 4, 4));
		this.field_76761_J.add(new BiomeGenBase.SpawnListEntry(EntityWitch.class, 5, 1, 1));
		this.field_76761_J.add(new BiomeGenBase.SpawnListEntry(EntityEnderman.class, 100, 4, 4));
	}
}
