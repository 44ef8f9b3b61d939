/*
 * Sets up a dark grass and dark dirt biome named "darktorvusbog", whose decorator makes 5 tree
 * attempts per chunk (6 on a 1-in-10 roll) and 4 grass attempts.
 */
package cylatec.planets.darkaether;

import cylatec.init.MC3Blocks;

public class BiomeGenDarkTorvusBog extends DarkAetherBiome
{
	public BiomeGenDarkTorvusBog(int biomeId){
    super(biomeId);
    this.field_76752_A = MC3Blocks.darkgrass;
	this.field_76753_B = MC3Blocks.darkdirt;
    this.func_150570_a(field_150599_m);
    this.setName("darktorvusbog");
    this.field_76759_H = 2752580;
    this.func_76732_a(0.8F, 5000.0F);
    this.field_76760_I.field_76832_z = 5;
    this.field_76760_I.field_76803_B = 4;
}
}
