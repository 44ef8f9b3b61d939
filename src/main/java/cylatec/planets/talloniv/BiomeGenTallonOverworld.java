/*
 * This keeps the default grass surface and sets a hill height, warm and wet climate values and
 * dense decoration. It then adds three monster kinds to the emptied lists.
 */
package cylatec.planets.talloniv;

import cylatec.planets.MetroidBiomes;

import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.world.biome.BiomeGenBase;

/**
 * Warm, wet, overgrown hills: many trees and much grass.
 */
public class BiomeGenTallonOverworld extends MetroidBiomes
{
	public BiomeGenTallonOverworld(int biomeId)
	{
		super(biomeId);
		this.func_150570_a(field_150591_g);
		this.setName("tallonoverworld");
		this.func_76732_a(0.95F, 0.9F);
		// This gives ten tree attempts and 25 grass patches per chunk, against -999 and 0 in the
		// bare biomes.
		this.field_76760_I.field_76832_z = 10;
		this.field_76760_I.field_76803_B = 25;
		this.field_76761_J.add(new BiomeGenBase.SpawnListEntry(EntitySpider.class, 100, 4, 4));
		this.field_76761_J.add(new BiomeGenBase.SpawnListEntry(EntityZombie.class, 100, 4, 4));
		this.field_76761_J.add(new BiomeGenBase.SpawnListEntry(EntityCreeper.class, 100, 4, 4));
	}
}
