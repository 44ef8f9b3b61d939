/*
 * After the base constructor has emptied the spawn lists, this sets the surface, height,
 * temperature and decoration, then gives the biome its own monsters.
 */
package cylatec.planets.talloniv;

import cylatec.init.MC3Blocks;
import cylatec.planets.MetroidBiomes;

import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.Blocks;
import net.minecraft.world.biome.BiomeGenBase;

/**
 * Hot, flat sand over old sandstone, where the ruins stand: no rain, no trees and no grass.
 */
public class BiomeGenChozoRuins extends MetroidBiomes
{
	public BiomeGenChozoRuins(int biomeId)
	{
		super(biomeId);
		this.field_76752_A = Blocks.field_150354_m;
		this.field_76753_B = MC3Blocks.oldsandstone;
		this.func_150570_a(field_150596_a);
		this.setName("chozoruins");
		this.func_76732_a(2.0F, 0.0F);
		this.field_76760_I.field_76832_z = -999;
		this.field_76760_I.field_76803_B = 0;
		// There are three entries at weight 100 each, so skeleton, zombie and spider each make up
		// a third of the monster picks here. Each spawns in groups of exactly four.
		this.field_76761_J.add(new BiomeGenBase.SpawnListEntry(EntitySkeleton.class, 100, 4, 4));
		this.field_76761_J.add(new BiomeGenBase.SpawnListEntry(EntityZombie.class, 100, 4, 4));
		this.field_76761_J.add(new BiomeGenBase.SpawnListEntry(EntitySpider.class, 100, 4, 4));
	}
}
