package cylatec.planets.aether;

/**
 * Grassy plains of the Aether, the light side of the Sky Temple Grounds.
 */
public class BiomeGenTempleGrounds extends AetherBiome
{
	public BiomeGenTempleGrounds(int biomeId)
	{
		super(biomeId);
		this.func_150570_a(field_150596_a);
		this.setName("templegrounds");
		this.func_76732_a(0.8F, 0.4F);
		// The counts make a few trees and plenty of grass.
		this.field_76760_I.field_76832_z = 3;
		this.field_76760_I.field_76803_B = 10;
	}
}
