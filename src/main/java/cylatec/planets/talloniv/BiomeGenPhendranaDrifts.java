/*
 * Snow goes on top with frost stone below, the height is raised, and two monster kinds are added
 * to the lists the base constructor cleared.
 */
package cylatec.planets.talloniv;

import cylatec.init.MC3Blocks;
import cylatec.planets.MetroidBiomes;

import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.Blocks;
import net.minecraft.world.biome.BiomeGenBase;

/**
 * Frozen mountains: snow over frost stone, nothing growing.
 */
public class BiomeGenPhendranaDrifts extends MetroidBiomes
{
	public BiomeGenPhendranaDrifts(int biomeId)
	{
		super(biomeId);
		this.field_76752_A = Blocks.field_150433_aE;
		this.field_76753_B = MC3Blocks.froststone;
		this.func_150570_a(new BiomeGenBase.Height(1.0F, 0.5F));
		this.setName("phendranadrifts");
		// A temperature of 0.0 is below 0.15, the point under which the game lets snow fall and
		// water freeze.
		this.func_76732_a(0.0F, 0.5F);
		this.field_76760_I.field_76832_z = -999;
		this.field_76760_I.field_76803_B = 0;
		this.field_76761_J.add(new BiomeGenBase.SpawnListEntry(EntitySkeleton.class, 100, 4, 4));
		this.field_76761_J.add(new BiomeGenBase.SpawnListEntry(EntityZombie.class, 100, 4, 4));
	}
}
