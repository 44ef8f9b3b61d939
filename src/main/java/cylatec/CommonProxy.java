package cylatec;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import cylatec.api.VisorType;
import cylatec.biomes.BiomeRegistry;
import cylatec.compat.tconstruct.TConstructCompat;
import cylatec.compat.thaumcraft.ThaumcraftCompat;
import cylatec.compat.waila.WailaCompat;
import cylatec.dimensions.DimensionHandler;
import cylatec.entity.mob.dark.DarkBlaze;
import cylatec.entity.mob.dark.DarkCaveSpider;
import cylatec.entity.mob.dark.DarkCreeper;
import cylatec.entity.mob.dark.DarkGhast;
import cylatec.entity.mob.dark.DarkPigZombie;
import cylatec.entity.mob.dark.DarkSilverfish;
import cylatec.entity.mob.dark.DarkSkeleton;
import cylatec.entity.mob.dark.DarkSpider;
import cylatec.entity.mob.dark.DarkWitch;
import cylatec.entity.mob.dark.DarkWither;
import cylatec.entity.mob.dark.DarkWitherSkull;
import cylatec.entity.mob.dark.DarkZombie;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3Fluids;
import cylatec.init.MC3Items;

import net.minecraft.block.Block;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.monster.EntityBlaze;
import net.minecraft.entity.monster.EntityCaveSpider;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityGhast;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntitySilverfish;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityWitherSkull;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.FakePlayerFactory;

/**
 * The dedicated server's proxy (ClientProxy extends it on the client). It reads the mod's settings
 * from the config file, does the start-up work, and keeps the player data that must outlive the
 * player entity.
 */
public class CommonProxy
{
	/** The mod's config file, in the run folder's config directory; written with the defaults on the first start. */
	public static Configuration config;
	
	/**
	 * Set by readDamage in preInit from the "beam damage" section; each stays 0 until then.
	 */
	public static float powerBeamDamage, powerBeamChargedDamage;
	public static float waveBeamDamage, waveBeamChargedDamage, waveBeamComboDamage;
	public static float iceBeamDamage, iceBeamChargedDamage, iceBeamComboDamage;
	public static float plasmaBeamDamage, plasmaBeamChargedDamage, plasmaBeamComboDamage;
	public static float plasmaMP3BeamDamage, plasmaMP3BeamChargedDamage;
	public static float novaBeamDamage, novaBeamChargedDamage;
	public static float darkBeamDamage, darkBeamChargedDamage, darkBeamComboDamage;
	public static float lightBeamDamage, lightBeamChargedDamage, lightBeamComboDamage;
	public static float annihilatorBeamDamage, annihilatorBeamChargedDamage, annihilatorBeamComboDamage;
	public static float phazonBeamDamage, hyperBeamDamage;
	
	/** Entity names as EntityList knows them ("Blaze", "mc3.darkZombie"), read from the config. */
	public static List<String> darkmobs = new ArrayList<String>(), firemobs = new ArrayList<String>(), icemobs = new ArrayList<String>(), darkaethermobs = new ArrayList<String>(), nethermobs = new ArrayList<String>();
	
	/** Whether the heat dimensions hurt entities without Varia. */
	public static boolean netherDamage;
	
	/**
	 * Biome ids from the "biome ids" section, defaults 100 to 110, read in preInit before
	 * BiomeRegistry.mainRegistry runs.
	 */
	public static int tallonivbiome, chozoruinsbiome, phendranabiome, aetherbiome, agonbiome, torvusbiome, sanctuarybiome, darkaetherbiome, darkagonbiome, darktorvusbiome, inghivebiome;
	
	/** The radar's reach in blocks: radarR across, radarD up and down. Sent to each client at login. */
	public static int radarR, radarD;
	
	/** The blocks the x-ray visor shows, with their colour (0xRRGGBB). Sent to each client at login. */
	public static Map<Block, Integer> xrayblocks = new HashMap<Block, Integer>();
	
	/** Players whose client asked to be sent the items travelling in item pipes. */
	public static List<EntityPlayerMP> sendItems = new ArrayList<EntityPlayerMP>();
	
	/** Player data (MC3DataPlayer tags) by profile id, kept while the player entity is replaced. */
	private static final Map<UUID, NBTTagCompound> entityData = new HashMap<UUID, NBTTagCompound>();
	
	/**
	 * The config is read before the blocks and items are made, so their init can use the values;
	 * readXray waits for the blocks.
	 */
	public void preInit(FMLPreInitializationEvent event)
	{
		config = new Configuration(event.getSuggestedConfigurationFile());
		config.load();
		readDamage();
		readMobs();
		readBiomes();
		// getInt falls back to the default when the stored text is not a number.
		radarR = config.get("radar", "radarR", 32, "How far across (in blocks) the radar shows entities.").getInt(32);
		radarD = config.get("radar", "radarD", 16, "How far up and down (in blocks) the radar shows entities.").getInt(16);
		
		MC3Fluids.init();
		MC3Blocks.init();
		MC3Items.init();
		
		// Block names resolve only once the blocks are registered.
		readXray();
		BiomeRegistry.mainRegistry();
		registerDimensions();
		
		// Writes the file with every default the reads above added, so a first start leaves a
		// complete config.
		config.save();
	}
	
	/**
	 * Also runs the compat of each other mod that is loaded: after the client's own visors are made
	 * (Thaumcraft adds one to the wheel) and the other mods' pre-init (TConstruct's iron part
	 * castings are copied), in time for WAILA's IMC. The config is saved again for the entries
	 * the compat reads.
	 */
	public void init(FMLInitializationEvent event)
	{
		// The achievement icons are items, made in preInit.
		Achievements.init();
		if (Loader.isModLoaded("Thaumcraft"))
			ThaumcraftCompat.runCompat();
		if (Loader.isModLoaded("TConstruct"))
			TConstructCompat.runCompat(Loader.isModLoaded("PRCompat"));
		if (Loader.isModLoaded("Waila"))
			WailaCompat.register();
		config.save();
	}
	
	/**
	 * The log book is built last, so that listeners registered during start-up get its init event.
	 */
	public void postInit(FMLPostInitializationEvent event)
	{
		LogBookEntries.init();
	}
	
	/**
	 * Runs code on the client only; a dedicated server has no client, so here it does nothing.
	 */
	public void executeClientCode(IClientCode code)
	{
	}
	
	/** The player a message came from (the server side of a message). */
	public EntityPlayer getPlayerFromContext(MessageContext ctx)
	{
		return ctx.getServerHandler().field_147369_b;
	}
	
	/** The client's own player; a dedicated server has none. */
	public EntityPlayer getPlayer()
	{
		return null;
	}
	
	/** A visor without icon or sound (on a dedicated server nothing draws or plays them). */
	public VisorType createVisor(String name)
	{
		return new VisorType(name, null, null);
	}
	
	/** A visor with its wheel icon and loop sound; only the client uses them. */
	public VisorType createVisor(String name, String icon, String sound)
	{
		// The icon and sound are ignored on this side.
		return createVisor(name);
	}
	
	/** Whether the player looks through the named visor; the server does not know visors. */
	public boolean isVisorActive(EntityPlayer player, String visor)
	{
		return false;
	}
	
	/**
	 * The fake player a machine acts as at x, y, z (the same one for the same name and world).
	 */
	public static FakePlayer getFakePlayer(WorldServer world, int x, int y, int z, String name)
	{
		// nameUUIDFromBytes gives a name-based (MD5) id, so the same name always gives the same
		// profile id and FakePlayerFactory hands back the same cached player.
		FakePlayer player = FakePlayerFactory.get(world, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name));
		// The shared player is placed again on every call, at the block's centre: x = 10 gives
		// 10.5.
		player.func_70012_b(x + 0.5D, y, z + 0.5D, 0.0F, 0.0F);
		return player;
	}
	
	/** The data stored for this player, or null. */
	public static NBTTagCompound getEntityData(UUID id)
	{
		return entityData.get(id);
	}
	
	public static void storeEntityData(UUID id, NBTTagCompound data)
	{
		// Overwrites any tag stored earlier for the id.
		entityData.put(id, data);
	}
	
	public static void removeEntityData(UUID id)
	{
		// Does nothing when no data is stored for the id.
		entityData.remove(id);
	}
	
	private static void readDamage()
	{
		powerBeamDamage = damage("powerBeamDamage", 4, "a Power Beam shot");
		powerBeamChargedDamage = damage("powerBeamChargedDamage", 8, "a full charged Power Beam shot");
		waveBeamDamage = damage("waveBeamDamage", 5, "a Wave Beam shot");
		waveBeamChargedDamage = damage("waveBeamChargedDamage", 9, "a full charged Wave Beam shot");
		waveBeamComboDamage = damage("waveBeamComboDamage", 3, "each hit of the Wavebuster");
		iceBeamDamage = damage("iceBeamDamage", 6, "an Ice Beam shot");
		iceBeamChargedDamage = damage("iceBeamChargedDamage", 10, "a full charged Ice Beam shot");
		iceBeamComboDamage = damage("iceBeamComboDamage", 8, "the Ice Spreader");
		plasmaBeamDamage = damage("plasmaBeamDamage", 5, "a Plasma Beam shot");
		plasmaBeamChargedDamage = damage("plasmaBeamChargedDamage", 10, "a full charged Plasma Beam shot");
		plasmaBeamComboDamage = damage("plasmaBeamComboDamage", 4, "each hit of the Flamethrower");
		plasmaMP3BeamDamage = damage("plasmaMP3BeamDamage", 5, "a Plasma Beam (MP3) shot");
		plasmaMP3BeamChargedDamage = damage("plasmaMP3BeamChargedDamage", 8, "a full charged Plasma Beam (MP3) shot");
		novaBeamDamage = damage("novaBeamDamage", 7, "a Nova Beam shot");
		novaBeamChargedDamage = damage("novaBeamChargedDamage", 12, "a full charged Nova Beam shot");
		darkBeamDamage = damage("darkBeamDamage", 6, "a Dark Beam shot");
		darkBeamChargedDamage = damage("darkBeamChargedDamage", 10, "a full charged Dark Beam shot");
		darkBeamComboDamage = damage("darkBeamComboDamage", 1, "the Darkburst, each tick");
		lightBeamDamage = damage("lightBeamDamage", 6, "a Light Beam shot");
		lightBeamChargedDamage = damage("lightBeamChargedDamage", 10, "a full charged Light Beam shot");
		lightBeamComboDamage = damage("lightBeamComboDamage", 10, "the Sunburst (half of it to everything near)");
		annihilatorBeamDamage = damage("annihilatorBeamDamage", 8, "an Annihilator Beam shot");
		annihilatorBeamChargedDamage = damage("annihilatorBeamChargedDamage", 10, "a full charged Annihilator Beam shot");
		annihilatorBeamComboDamage = damage("annihilatorBeamComboDamage", 15, "the Sonic Boom");
		phazonBeamDamage = damage("phazonBeamDamage", 6, "a Phazon Beam shot");
		hyperBeamDamage = damage("hyperBeamDamage", 12, "a Hyper Beam shot");
	}
	
	private static float damage(String key, double def, String what)
	{
		// The config keeps a double, narrowed here to float; getDouble returns def when the stored
		// text is not a number.
		return (float)config.get("beam damage", key, def, "Damage of " + what + ".").getDouble(def);
	}
	
	private static void readMobs()
	{
		// darkmobs and darkaethermobs share these defaults but are separate keys, edited apart.
		String[] dark = {"mc3.darkSkeleton", "mc3.darkCreeper", "mc3.darkZombie", "mc3.darkPigZombie", "mc3.darkBlaze", "mc3.darkGhast", "mc3.darkSilverfish", "mc3.darkSpider", "mc3.darkWitch", "mc3.darkWitherBoss", "mc3.darkWitherSkull", "mc3.darkCaveSpider"};
		darkmobs = mobs("darkmobs", dark, "Dark mobs: the Dark Beam hurts them less, the Light and Annihilator Beams more.");
		firemobs = mobs("firemobs", new String[] {"Blaze", "LavaSlime", "Ghast", "PigZombie", "mc3.darkBlaze", "mc3.darkGhast", "mc3.darkPigZombie"}, "Fire mobs: fire and plasma hurt them less, ice more.");
		icemobs = mobs("icemobs", new String[] {"SnowMan"}, "Ice mobs: ice hurts them less, fire and plasma more.");
		darkaethermobs = mobs("darkaethermobs", dark, "Mobs of the dark world: dark dimensions do not hurt them, light kills them.");
		nethermobs = mobs("nethermobs", new String[] {"Blaze", "LavaSlime", "Ghast", "PigZombie", "WitherBoss", "mc3.darkBlaze", "mc3.darkGhast", "mc3.darkPigZombie", "mc3.darkWitherBoss"}, "Mobs the heat dimensions do not hurt.");
	}
	
	private static List<String> mobs(String key, String[] def, String comment)
	{
		// Arrays.asList is fixed-size: adding to or removing from these lists throws
		// UnsupportedOperationException, so they are only ever reassigned.
		return Arrays.asList(config.get("mobs", key, def, comment + " Entity names as listed in the server log at login.").getStringList());
	}
	
	private static void readBiomes()
	{
		tallonivbiome = biome("tallonivbiome", 100);
		chozoruinsbiome = biome("chozoruinsbiome", 101);
		phendranabiome = biome("phendranabiome", 102);
		aetherbiome = biome("aetherbiome", 103);
		agonbiome = biome("agonbiome", 104);
		torvusbiome = biome("torvusbiome", 105);
		sanctuarybiome = biome("sanctuarybiome", 106);
		darkaetherbiome = biome("darkaetherbiome", 107);
		darkagonbiome = biome("darkagonbiome", 108);
		darktorvusbiome = biome("darktorvusbiome", 109);
		inghivebiome = biome("inghivebiome", 110);
	}
	
	private static int biome(String key, int def)
	{
		return config.get("biome ids", key, def, "Biome id (0 to 255, unused by other biomes).").getInt(def);
	}
	
	/** Entries "block name=RRGGBB"; names that name no block are left out. */
	private static void readXray()
	{
		// Colours are hex without a prefix: "FF0000" gives 0xFF0000 = 16711680.
		String[] def = {"minecraft:coal_ore=333333", "minecraft:iron_ore=D8AF93", "minecraft:gold_ore=FCEE4B", "minecraft:redstone_ore=FF0000", "minecraft:lit_redstone_ore=FF0000", "minecraft:lapis_ore=1E4BB8", "minecraft:diamond_ore=5DECF5", "minecraft:emerald_ore=17DD62", "minecraft:quartz_ore=E5DDD4", "mc3:chozoore=C8A050", "mc3:phazon=2080FF", "mc3:darkore=400060", "mc3:lightore=FFFFC0", "mc3:bendeziumore=40C040"};
		// A fresh map on each read, so no entry from an earlier read stays.
		xrayblocks = new HashMap<Block, Integer>();
		for (String entry : config.get("xray", "xrayblocks", def, "Blocks the X-Ray Visor shows, as block name=colour (hex RRGGBB).").getStringList())
		{
			// The colour is what follows the last '='. An entry without '=' makes split -1, and
			// substring throws.
			int split = entry.lastIndexOf('=');
			String name = entry.substring(0, split);
			// Names missing from the block registry are skipped; a colour that is not hex still
			// throws NumberFormatException.
			if (Block.field_149771_c.func_148741_d(name))
				xrayblocks.put(Block.func_149684_b(name), Integer.parseInt(entry.substring(split + 1), 16));
		}
	}
	
	/**
	 * The dimension hazards from the config ("dimension id=damage per tick"), and the light mobs
	 * that turn into the dark ones.
	 */
	private static void registerDimensions()
	{
		netherDamage = config.get("dimensions", "netherDamage", true, "Whether the heat dimensions hurt entities without Varia.").getBoolean(true);
		// Entries are split at the first '=' and both parts trimmed: " -1 = 0.5" gives dimension
		// -1 and 0.5 damage a tick. An entry without '=' throws.
		for (String entry : config.get("dimensions", "heatdimensions", new String[] {"-1=0.5"}, "Heat dimensions: dimension id=damage each tick.").getStringList())
			DimensionHandler.registerHeatDim(dimension(entry), value(entry));
		// The dark and light lists default to empty, so no such dimension exists unless the config
		// names one.
		for (String entry : config.get("dimensions", "darkdimensions", new String[0], "Dark dimensions: dimension id=damage each tick (light auras protect).").getStringList())
			DimensionHandler.registerDarkDim(dimension(entry), value(entry));
		for (String entry : config.get("dimensions", "lightdimensions", new String[0], "Light dimensions, where mobs now and then turn into their dark kind: dimension id=1.").getStringList())
			DimensionHandler.registerLightDim(dimension(entry), value(entry));
		
		// The vanilla class maps to its dark kind, which the light dimensions turn mobs into.
		DimensionHandler.registerDarkMob(EntitySkeleton.class, DarkSkeleton.class);
		DimensionHandler.registerDarkMob(EntityCreeper.class, DarkCreeper.class);
		DimensionHandler.registerDarkMob(EntityZombie.class, DarkZombie.class);
		DimensionHandler.registerDarkMob(EntityPigZombie.class, DarkPigZombie.class);
		DimensionHandler.registerDarkMob(EntityBlaze.class, DarkBlaze.class);
		DimensionHandler.registerDarkMob(EntityGhast.class, DarkGhast.class);
		DimensionHandler.registerDarkMob(EntitySilverfish.class, DarkSilverfish.class);
		DimensionHandler.registerDarkMob(EntitySpider.class, DarkSpider.class);
		DimensionHandler.registerDarkMob(EntityWitch.class, DarkWitch.class);
		DimensionHandler.registerDarkMob(EntityWither.class, DarkWither.class);
		DimensionHandler.registerDarkMob(EntityWitherSkull.class, DarkWitherSkull.class);
		DimensionHandler.registerDarkMob(EntityCaveSpider.class, DarkCaveSpider.class);
	}
	
	private static int dimension(String entry)
	{
		return Integer.parseInt(entry.substring(0, entry.indexOf('=')).trim());
	}
	
	private static float value(String entry)
	{
		return Float.parseFloat(entry.substring(entry.indexOf('=') + 1).trim());
	}
}
