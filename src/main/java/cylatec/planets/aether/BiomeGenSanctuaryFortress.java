package cylatec.planets.aether;

import cylatec.init.MC3Blocks;

import net.minecraft.world.biome.BiomeGenBase;

/**
 * Cold, high machine land: cool metal over steel, with nothing growing on it. The light side of
 * the Ing Hive.
 */
public class BiomeGenSanctuaryFortress extends AetherBiome
{
	public BiomeGenSanctuaryFortress(int biomeId)
	{
		super(biomeId);
		this.field_76752_A = MC3Blocks.coolmetal;
		this.field_76753_B = MC3Blocks.steelblock;
		// High base height with some variation gives the raised land.
		this.func_150570_a(new BiomeGenBase.Height(1.25F, 0.5F));
		this.setName("sanctuaryfortress");
		// Low temperature makes it cold.
		this.func_76732_a(0.25F, 0.5F);
		// -999 and 0 give the class comment's bare ground.
		this.field_76760_I.field_76832_z = -999;
		this.field_76760_I.field_76803_B = 0;
	}
}
