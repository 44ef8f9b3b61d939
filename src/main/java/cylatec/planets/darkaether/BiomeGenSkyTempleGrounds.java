/*
 * Sets up the "skytemplegrounds" biome with dark grass and dirt, 3 base tree attempts and 3 grass
 * attempts per chunk on the shared dark aether decorator.
 */
package cylatec.planets.darkaether;

import cylatec.init.MC3Blocks;

public class BiomeGenSkyTempleGrounds extends DarkAetherBiome
{
	public BiomeGenSkyTempleGrounds(int biomeId)
    {
        super(biomeId);
		this.field_76752_A = MC3Blocks.darkgrass;
		this.field_76753_B = MC3Blocks.darkdirt;
		this.func_150570_a(field_150596_a);
		this.field_76759_H = 2752580;
        this.setName("skytemplegrounds");
        this.func_76732_a(0.5F, 5000.0F);
        this.field_76760_I.field_76832_z = 3;
        this.field_76760_I.field_76803_B = 3;
    }
}
