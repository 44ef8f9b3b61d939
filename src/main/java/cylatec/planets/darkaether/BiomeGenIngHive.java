/*
 * Sets up the "inghive" biome with dark grass and dirt and a height object built from 1.25 and 0.5
 * rather than a shared preset.
 */
package cylatec.planets.darkaether;

import cylatec.init.MC3Blocks;

import net.minecraft.world.biome.BiomeGenBase;

public class BiomeGenIngHive extends DarkAetherBiome {
    public BiomeGenIngHive(int biomeId) {
        super(biomeId);
        this.field_76752_A = MC3Blocks.darkgrass;
        this.field_76753_B = MC3Blocks.darkdirt;
        this.func_150570_a(new BiomeGenBase.Height(1.25F, 0.5F));
        this.setName("inghive");
        this.field_76759_H = 2752580;
        this.func_76732_a(0.25F, 100.0F);
        // With both counts at zero the grass loop never runs, and a tree is attempted only on the
        // decorator's 1-in-10 extra roll.
        this.field_76760_I.field_76832_z = 0;
        this.field_76760_I.field_76803_B = 0;
    }
}
