// Stand-in for the game's WorldProviderHell (Minecraft), not the game's code.
package net.minecraft.world;

import net.minecraft.world.biome.BiomeGenBase;

public class WorldProviderHell extends WorldProvider
{
	public WorldProviderHell()
	{
		field_76575_d = true;
		field_76576_e = true;
	}

	@Override
	public BiomeGenBase defaultBiome()
	{
		return BiomeGenBase.field_76778_j;
	}

	@Override
	public String func_80007_l()
	{
		return "Nether";
	}
}
