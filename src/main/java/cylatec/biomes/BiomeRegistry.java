/*
 * Builds eleven biome objects, each from a value kept in CommonProxy, and stores them in static
 * fields. It then tags each one in Forge's BiomeDictionary with climate and terrain types.
 * mainRegistry runs construction before tagging because registerBiome reads the fields and would
 * pass null for any biome not yet built. The fields are grouped by the package their classes come
 * from. Each biome in the last group repeats the types of one in the second group and adds DEAD.
 */
package cylatec.biomes;

import cylatec.CommonProxy;
import cylatec.planets.aether.BiomeGenAgonWastes;
import cylatec.planets.aether.BiomeGenSanctuaryFortress;
import cylatec.planets.aether.BiomeGenTempleGrounds;
import cylatec.planets.aether.BiomeGenTorvusBog;
import cylatec.planets.darkaether.BiomeGenDarkAgon;
import cylatec.planets.darkaether.BiomeGenDarkTorvusBog;
import cylatec.planets.darkaether.BiomeGenIngHive;
import cylatec.planets.darkaether.BiomeGenSkyTempleGrounds;
import cylatec.planets.talloniv.BiomeGenChozoRuins;
import cylatec.planets.talloniv.BiomeGenPhendranaDrifts;
import cylatec.planets.talloniv.BiomeGenTallonOverworld;

import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.BiomeDictionary;

public class BiomeRegistry
{
    /**
     * Biomes built from classes in the talloniv package; these are set by initializeBiome and stay
     * null until then.
     */
    public static BiomeGenBase biomeTallonOverworld;
    public static BiomeGenBase biomePhendranaDrifts;
    public static BiomeGenBase biomeChozoRuins;
    
    /**
     * Biomes from the aether package.
     */
    public static BiomeGenBase biomeTempleGrounds;
    public static BiomeGenBase biomeAgonWastes;
    public static BiomeGenBase biomeTorvusBog;
    public static BiomeGenBase biomeSanctuaryFortress;
    
    /**
     * Biomes from the darkaether package.
     */
    public static BiomeGenBase biomeSkyTempleGrounds;
    public static BiomeGenBase biomeDarkAgonWastes;
    public static BiomeGenBase biomeDarkTorvusBog;
    public static BiomeGenBase biomeIngHive;

	
	/** Initialize and register all biomes **/

	public static void mainRegistry() 
	{
    	initializeBiome();
        registerBiome();        
    }

    /**
     * Each call creates new biome objects, so calling this again replaces every field with a fresh
     * instance.
     */
    public static void initializeBiome() 
    {
    	biomeTallonOverworld = new BiomeGenTallonOverworld(CommonProxy.tallonivbiome);
    	biomeChozoRuins = new BiomeGenChozoRuins(CommonProxy.chozoruinsbiome);
        biomePhendranaDrifts = new BiomeGenPhendranaDrifts(CommonProxy.phendranabiome);
    	
    	biomeTempleGrounds = new BiomeGenTempleGrounds(CommonProxy.aetherbiome);
        biomeAgonWastes = new BiomeGenAgonWastes(CommonProxy.agonbiome);
        biomeTorvusBog = new BiomeGenTorvusBog(CommonProxy.torvusbiome);
        biomeSanctuaryFortress = new BiomeGenSanctuaryFortress(CommonProxy.sanctuarybiome);
        
        biomeSkyTempleGrounds = new BiomeGenSkyTempleGrounds(CommonProxy.darkaetherbiome);
        biomeDarkAgonWastes = new BiomeGenDarkAgon(CommonProxy.darkagonbiome);
    	biomeDarkTorvusBog = new BiomeGenDarkTorvusBog(CommonProxy.darktorvusbiome);
        biomeIngHive = new BiomeGenIngHive(CommonProxy.inghivebiome);

    }

    public static void registerBiome() 
    {
        // Each call lists only the tags that biome gets; here Tallon Overworld gets WET, LUSH,
        // DENSE and HILLS.
        BiomeDictionary.registerBiomeType(biomeTallonOverworld, BiomeDictionary.Type.WET, BiomeDictionary.Type.LUSH, BiomeDictionary.Type.DENSE, BiomeDictionary.Type.HILLS);
        BiomeDictionary.registerBiomeType(biomePhendranaDrifts, BiomeDictionary.Type.SNOWY, BiomeDictionary.Type.COLD, BiomeDictionary.Type.MOUNTAIN);
        BiomeDictionary.registerBiomeType(biomeChozoRuins, BiomeDictionary.Type.SANDY, BiomeDictionary.Type.HOT, BiomeDictionary.Type.PLAINS);
        BiomeDictionary.registerBiomeType(biomeTempleGrounds, BiomeDictionary.Type.PLAINS);
        BiomeDictionary.registerBiomeType(biomeAgonWastes, BiomeDictionary.Type.SANDY, BiomeDictionary.Type.HOT, BiomeDictionary.Type.SPARSE);
        BiomeDictionary.registerBiomeType(biomeTorvusBog, BiomeDictionary.Type.WET, BiomeDictionary.Type.SWAMP, BiomeDictionary.Type.DENSE);
        BiomeDictionary.registerBiomeType(biomeSanctuaryFortress, BiomeDictionary.Type.COLD, BiomeDictionary.Type.MOUNTAIN);
        // Sky Temple Grounds takes Temple Grounds' PLAINS and adds DEAD; the three calls after it
        // do the same with Agon Wastes, Torvus Bog and Sanctuary Fortress.
        BiomeDictionary.registerBiomeType(biomeSkyTempleGrounds, BiomeDictionary.Type.PLAINS, BiomeDictionary.Type.DEAD);
        BiomeDictionary.registerBiomeType(biomeDarkAgonWastes, BiomeDictionary.Type.SANDY, BiomeDictionary.Type.HOT, BiomeDictionary.Type.SPARSE, BiomeDictionary.Type.DEAD);
        BiomeDictionary.registerBiomeType(biomeDarkTorvusBog, BiomeDictionary.Type.WET, BiomeDictionary.Type.SWAMP, BiomeDictionary.Type.DENSE, BiomeDictionary.Type.DEAD);
        BiomeDictionary.registerBiomeType(biomeIngHive, BiomeDictionary.Type.COLD, BiomeDictionary.Type.MOUNTAIN, BiomeDictionary.Type.DEAD);
    }
}
