/*
 * Sets up a dark sand biome named "darkagonwastes" on the shared dark aether base, with a
 * decorator count of 1 base tree attempt and 3 grass attempts per chunk.
 */
package cylatec.planets.darkaether;

import cylatec.init.MC3Blocks;

public class BiomeGenDarkAgon extends DarkAetherBiome
{
	public BiomeGenDarkAgon(int biomeId)
    {
        super(biomeId);
		this.field_76752_A = MC3Blocks.darksand;
		this.field_76753_B = MC3Blocks.darksandstone;
        this.func_150570_a(field_150591_g);
        this.setName("darkagonwastes");
        this.func_76732_a(0.95F, 0.0F);
        this.field_76760_I.field_76832_z = 1;
        this.field_76760_I.field_76803_B = 3;
    }
}
