package cylatec.planets.aether;

/**
 * A swamp: low wet land partly under water, with swamp-coloured water, some trees and much grass.
 */
public class BiomeGenTorvusBog extends AetherBiome
{
	public BiomeGenTorvusBog(int biomeId)
	{
		super(biomeId);
		this.func_150570_a(field_150599_m);
		this.setName("torvusbog");
		// A packed RGB water colour, giving the swamp-coloured water.
		this.field_76759_H = 14745518;
		this.func_76732_a(0.8F, 0.9F);
		// A few trees and more grass.
		this.field_76760_I.field_76832_z = 2;
		this.field_76760_I.field_76803_B = 5;
	}
}
