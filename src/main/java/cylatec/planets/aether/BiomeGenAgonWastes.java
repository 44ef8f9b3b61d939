package cylatec.planets.aether;

import cylatec.init.MC3Blocks;

import net.minecraft.init.Blocks;

/**
 * Dry sand hills over heat-torn sandstone: no rain, no trees and no grass.
 */
public class BiomeGenAgonWastes extends AetherBiome
{
	public BiomeGenAgonWastes(int biomeId)
	{
		super(biomeId);
		this.field_76752_A = Blocks.field_150354_m;
		this.field_76753_B = MC3Blocks.heattornsandstone;
		this.func_150570_a(field_150591_g);
		this.setName("agonwastes");
		// Rainfall 0 gives the dry land with no rain.
		this.func_76732_a(0.95F, 0.0F);
		// -999 and 0 give the no trees and no grass of the class comment.
		this.field_76760_I.field_76832_z = -999;
		this.field_76760_I.field_76803_B = 0;
	}
}
