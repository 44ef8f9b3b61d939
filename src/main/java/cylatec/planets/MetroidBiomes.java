package cylatec.planets;

import net.minecraft.world.biome.BiomeGenBase;

/**
 * Base of the mod's biomes. They start with no spawns of their own; each biome adds the mobs it
 * has.
 */
public class MetroidBiomes extends BiomeGenBase
{
	public MetroidBiomes(int biomeId)
	{
		super(biomeId);
		// This empties every spawn list BiomeGenBase fills by default, so each biome spawns only
		// what it adds.
		this.field_76761_J.clear();
		this.field_76762_K.clear();
		this.field_76755_L.clear();
		this.field_82914_M.clear();
	}

	/**
	 * Sets the biome's name.
	 */
	public void setName(String name)
	{
		this.func_76735_a(name);
	}
}
