// Stand-in for the game's WorldProviderHell (Minecraft), not the game's code.
package net.minecraft.world;

import net.minecraft.world.biome.BiomeGenBase;

/**
 * The game's nether also overrides the light table so it starts at 0.1.
 */
public class WorldProviderHell extends WorldProvider
{
	@Override
	public BiomeGenBase defaultBiome()
	{
		return BiomeGenBase.field_76778_j;
	}
}
