// Stand-in for the game's WorldProvider (Minecraft), not the game's code.
package net.minecraft.world;

import net.minecraft.world.biome.BiomeGenBase;

public abstract class WorldProvider
{
	/** lightBrightnessTable */
	public float[] field_76573_f = new float[16];
	/** dimensionId */
	public int field_76574_g;

	/** getProviderForDimension: the nether for -1, the surface otherwise */
	public static WorldProvider func_76570_a(int dimension)
	{
		// Dimension 1 is surface here; the game gives it the End.
		WorldProvider provider = dimension == -1 ? new WorldProviderHell() : new WorldProviderSurface();
		provider.field_76574_g = dimension;
		return provider;
	}

	/** registerWorld */
	public final void func_76558_a(World world)
	{
		func_76556_a();
	}

	/** generateLightBrightnessTable */
	protected void func_76556_a()
	{
		for (int i = 0; i <= 15; ++i)
		{
			float darkness = 1.0F - i / 15.0F;
			field_76573_f[i] = (1.0F - darkness) / (darkness * 3.0F + 1.0F);
		}
	}

	/** The biome where a world keeps none of its own (the game's chunk manager). */
	public BiomeGenBase defaultBiome()
	{
		return BiomeGenBase.field_76772_c;
	}
}
