/*
 * Forge mod entry point for mod id "mc3": FML calls preInit, init and postInit while the game
 * loads, then onServerStarting each time a server starts. preInit does most of the work: it reads
 * the mod's version, opens the "MC3" network channel with twenty message types, lets the sided
 * proxy run its own setup, registers entities, tile entities and spawns, and attaches event and
 * chunk-loading handlers. init and postInit mostly hand off to the proxy, and postInit also runs a
 * client-only block through the proxy. The static fields are filled during these phases and are
 * how other code reaches the channel, the proxy, the version and the ship command.
 */
package cylatec;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.ModContainer;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.client.MetroidClientEventHandler;
import cylatec.client.command.JustinBailey;
import cylatec.commands.Freeze;
import cylatec.commands.ID;
import cylatec.commands.Logbook;
import cylatec.commands.MC3Convert;
import cylatec.commands.MC3Ship;
import cylatec.commands.MC3Summon;
import cylatec.commands.MC3Win;
import cylatec.commands.Refill;
import cylatec.commands.Ships;
import cylatec.entity.item.EntityLargeEnergyRefill;
import cylatec.entity.item.EntityMetroidShip;
import cylatec.entity.item.EntityMissileRefill;
import cylatec.entity.item.EntityPowerBombRefill;
import cylatec.entity.item.EntitySmallEnergyRefill;
import cylatec.entity.item.EntityUltraEnergyRefill;
import cylatec.entity.mob.EntityCacatac;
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
import cylatec.entity.projectile.EntityAnnihilatorBolt;
import cylatec.entity.projectile.EntityBomb;
import cylatec.entity.projectile.EntityChargedAnnihilatorBolt;
import cylatec.entity.projectile.EntityChargedDarkBolt;
import cylatec.entity.projectile.EntityChargedIceBolt;
import cylatec.entity.projectile.EntityChargedLightBolt;
import cylatec.entity.projectile.EntityChargedNovaBolt;
import cylatec.entity.projectile.EntityChargedPlasmaBolt;
import cylatec.entity.projectile.EntityChargedPlasmaMP3Bolt;
import cylatec.entity.projectile.EntityChargedPowerBolt;
import cylatec.entity.projectile.EntityChargedWaveBolt;
import cylatec.entity.projectile.EntityDarkBolt;
import cylatec.entity.projectile.EntityDarkBurst;
import cylatec.entity.projectile.EntityFireBolt;
import cylatec.entity.projectile.EntityFlamethrower;
import cylatec.entity.projectile.EntityFocusBolt;
import cylatec.entity.projectile.EntityIceBolt;
import cylatec.entity.projectile.EntityIceSpreader;
import cylatec.entity.projectile.EntityLightBolt;
import cylatec.entity.projectile.EntityMissile;
import cylatec.entity.projectile.EntityNovaBolt;
import cylatec.entity.projectile.EntityPhazonBeam;
import cylatec.entity.projectile.EntityPlasmaBolt;
import cylatec.entity.projectile.EntityPlasmaMP3Bolt;
import cylatec.entity.projectile.EntityPowerBolt;
import cylatec.entity.projectile.EntityPowerBomb;
import cylatec.entity.projectile.EntityPulse;
import cylatec.entity.projectile.EntitySonicBoom;
import cylatec.entity.projectile.EntitySunBurst;
import cylatec.entity.projectile.EntitySuperMissile;
import cylatec.entity.projectile.EntityWaveBolt;
import cylatec.entity.projectile.EntityWavebuster;
import cylatec.networking.MetroidBeamPacket;
import cylatec.networking.MetroidClientConfigPacket;
import cylatec.networking.MetroidConfigPacket;
import cylatec.networking.MetroidDataSyncPacket;
import cylatec.networking.MetroidDownPacket;
import cylatec.networking.MetroidFirePacket;
import cylatec.networking.MetroidHyperPacket;
import cylatec.networking.MetroidJumpPacket;
import cylatec.networking.MetroidLockPacket;
import cylatec.networking.MetroidLogPacket;
import cylatec.networking.MetroidMaxEnergyPacket;
import cylatec.networking.MetroidMessagePacket;
import cylatec.networking.MetroidMissileChangePacket;
import cylatec.networking.MetroidMorphPacket;
import cylatec.networking.MetroidPayloadPacket;
import cylatec.networking.MetroidPhazonChangePacket;
import cylatec.networking.MetroidPlanetTravelPacket;
import cylatec.networking.MetroidPowerBombChangePacket;
import cylatec.networking.MetroidRespawnPacket;
import cylatec.networking.MetroidWinGamePacket;
import cylatec.tileentity.TileEntityDarkBeacon;
import cylatec.tileentity.TileEntityDoor;
import cylatec.tileentity.TileEntityEnergyFlush;
import cylatec.tileentity.TileEntityEnergyTester;
import cylatec.tileentity.TileEntityGenerator;
import cylatec.tileentity.TileEntityHiddenPassage;
import cylatec.tileentity.TileEntityImitation;
import cylatec.tileentity.TileEntityInvisiblePlatform;
import cylatec.tileentity.TileEntityLightAura;
import cylatec.tileentity.TileEntityMetroidSkull;
import cylatec.tileentity.TileEntityMiningLaser;
import cylatec.tileentity.TileEntityMiningLaserBlock;
import cylatec.tileentity.TileEntityMultiblock;
import cylatec.tileentity.transport.TileEntityEnergyPipe;
import cylatec.tileentity.transport.TileEntityItemPipe;
import cylatec.world.MetroidChunkLoadingCallback;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.MinecraftForge;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid="mc3")
public class Main
{
	
	/**
	 * Filled by FML with the single mod object; registerEntities and the GUI and chunk-loading
	 * registrations pass this same object as the owning mod.
	 */
	@Mod.Instance("mc3")
	public static Main instance;
	
	/**
	 * Null until preInit runs, then either the version of the loaded mod with id "mc3" or the
	 * fallback "ERROR" when no such mod is found.
	 */
	public static String version;
	
	/**
	 * Created once when the class loads and shared through this static field.
	 */
	public static final CommandPass pass = new CommandPass();
	
	public static Logger logger = LogManager.getLogger("Metroid Cubed 3");
	
	/**
	 * FML fills this before preInit with a ClientProxy on the physical client and a CommonProxy on
	 * a dedicated server; the class names are plain strings, so renaming or moving either class
	 * means editing them here too.
	 */
	@SidedProxy(clientSide = "cylatec.client.ClientProxy", serverSide = "cylatec.CommonProxy")
	public static CommonProxy proxy;
	
	/**
	 * Null until preInit creates the channel, so sending a message any earlier throws a
	 * NullPointerException.
	 */
	public static SimpleNetworkWrapper network;
	
	/**
	 * Null until the first server starts, then replaced by a new MC3Ship on every start, including
	 * each single-player world load.
	 */
	public static MC3Ship shipCommand;
	
	/**
	 * Registers everything the mod needs before any world exists; the steps that hand off to the
	 * proxy run only after the channel is built.
	 */
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		// Set first so the field is never left null, even when the loop below finds no mod with id
		// "mc3".
		version = "ERROR";
		
		// Scans every loaded mod container; if more than one matched "mc3", the last match would
		// decide the version.
		for(ModContainer mod : Loader.instance().getModList())
		{
			if(mod.getModId().equals("mc3"))
			{
				version = mod.getVersion();
			}
		}
		
		// Ties GUI requests made with this mod object to MC3GuiHandler, which builds the screens
		// and containers.
		NetworkRegistry.INSTANCE.registerGuiHandler(this, new MC3GuiHandler()); 
		
		
		// Both sides build this same channel; each message class is found by its discriminator
		// number, so the numbers below must be unique on "MC3" and identical on client and server.
		network = NetworkRegistry.INSTANCE.newSimpleChannel("MC3");
		// Discriminators 0 to 13 are handled on Side.SERVER, so they carry client-to-server
		// messages; renumbering any of them breaks a client talking to a server that still uses
		// the old numbers.
		network.registerMessage(MetroidHyperPacket.Handler.class, 
				MetroidHyperPacket.class, 
				0, 
				Side.SERVER);
		network.registerMessage(MetroidFirePacket.Handler.class, 
				MetroidFirePacket.class, 
				1, 
				Side.SERVER);
		network.registerMessage(MetroidMorphPacket.Handler.class, 
				MetroidMorphPacket.class, 
				2, 
				Side.SERVER);
		network.registerMessage(MetroidLockPacket.Handler.class, 
				MetroidLockPacket.class, 
				3, 
				Side.SERVER);
		network.registerMessage(MetroidPhazonChangePacket.Handler.class, 
				MetroidPhazonChangePacket.class, 
				4, 
				Side.SERVER);
		network.registerMessage(MetroidMissileChangePacket.Handler.class, 
				MetroidMissileChangePacket.class, 
				5, 
				Side.SERVER);
		network.registerMessage(MetroidPowerBombChangePacket.Handler.class, 
				MetroidPowerBombChangePacket.class, 
				6, 
				Side.SERVER);
		network.registerMessage(MetroidPlanetTravelPacket.Handler.class, 
				MetroidPlanetTravelPacket.class, 
				7, 
				Side.SERVER);
		network.registerMessage(MetroidDownPacket.Handler.class, 
				MetroidDownPacket.class, 
				8, 
				Side.SERVER);
		network.registerMessage(MetroidJumpPacket.Handler.class, 
				MetroidJumpPacket.class, 
				9, 
				Side.SERVER);
		network.registerMessage(MetroidBeamPacket.Handler.class, 
				MetroidBeamPacket.class, 
				10, 
				Side.SERVER);
		network.registerMessage(MetroidRespawnPacket.Handler.class, 
				MetroidRespawnPacket.class, 
				11, 
				Side.SERVER);
		
		network.registerMessage(MetroidPayloadPacket.Handler.class, 
				MetroidPayloadPacket.class, 
				12, 
				Side.SERVER);
		
		network.registerMessage(MetroidClientConfigPacket.Handler.class, 
				MetroidClientConfigPacket.class, 
				13, 
				Side.SERVER);
		
		// From 14 to 19 the handler side is Side.CLIENT, so these are server-to-client messages; a
		// new message should take the next free number, 20, rather than shift existing ones.
		network.registerMessage(MetroidLogPacket.Handler.class, 
				MetroidLogPacket.class, 
				14, 
				Side.CLIENT);
		
		network.registerMessage(MetroidConfigPacket.Handler.class, 
				MetroidConfigPacket.class, 
				15, 
				Side.CLIENT);
		
		network.registerMessage(MetroidDataSyncPacket.Handler.class, 
				MetroidDataSyncPacket.class, 
				16, 
				Side.CLIENT);
		
		network.registerMessage(MetroidMaxEnergyPacket.Handler.class, 
				MetroidMaxEnergyPacket.class, 
				17, 
				Side.CLIENT);
		
		network.registerMessage(MetroidMessagePacket.Handler.class, 
				MetroidMessagePacket.class, 
				18, 
				Side.CLIENT);
		
		network.registerMessage(MetroidWinGamePacket.Handler.class, 
				MetroidWinGamePacket.class, 
				19, 
				Side.CLIENT);
		
		// Runs after every message type is registered, so any setup in the proxy can already send
		// on the channel.
		proxy.preInit(event);
		// Entities, tile entities and spawn rules are all registered here, during preInit.
		registerEntities();
		
		// Both handlers go on the Forge event bus, which carries world, entity and player events.
		MinecraftForge.EVENT_BUS.register(new MetroidEventHandler());
		MinecraftForge.EVENT_BUS.register(new MainEventHandler());
		
		// Tick events are posted on FML's own bus rather than the Forge bus, so MetroidTickHandler
		// is registered there.
		FMLCommonHandler.instance().bus().register(new MetroidTickHandler());
		
		// Forge calls this callback to hand back this mod's forced-chunk tickets when a world
		// loads; without it the mod cannot keep chunks loaded across restarts.
		ForgeChunkManager.setForcedChunkLoadingCallback(this, new MetroidChunkLoadingCallback());
	}
	
	/**
	 * Only delegates, so all init-phase work lives in the sided proxy.
	 */
	@Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{
		proxy.init(event);
	}
	
	/**
	 * Delegates to the proxy first, then queues client-only registrations that need the game
	 * client to exist.
	 */
	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event)
	{
		proxy.postInit(event);
		
		// Everything in this block uses client-only classes, and execute is marked
		// @SideOnly(Side.CLIENT), which FML strips on a dedicated server, so the proxy has to skip
		// this callback there.
		proxy.executeClientCode(new IClientCode()
		{
			@Override
			@SideOnly(Side.CLIENT)
			public void execute() 
			{
				// A second Forge-bus handler that exists only on the client, alongside the two
				// registered in preInit.
				MinecraftForge.EVENT_BUS.register(new MetroidClientEventHandler());
				
				((SimpleReloadableResourceManager) Minecraft.func_71410_x().func_110442_L()).func_110542_a(new MetroidClientEventHandler.ReloadListener());
				
				// Called in postInit, after preInit has already created and registered a
				// MetroidTickHandler, so the client-side setup runs on a handler that is already
				// in place.
				MetroidTickHandler.instance.init();
				
				// A client command is handled locally by ClientCommandHandler and is never sent to
				// the server as chat.
				ClientCommandHandler.instance.func_71560_a(new JustinBailey());
			}
			
		});
	}
	
	/**
	 * Runs once per server start, and a single-player game starts an integrated server for each
	 * world, so these registrations repeat each time.
	 */
	@Mod.EventHandler
	public void onServerStarting(FMLServerStartingEvent event)
	{
		// Each server keeps its own command handler, which is why commands are registered here and
		// not in preInit.
		event.registerServerCommand(new Refill());
		event.registerServerCommand(new Ships());
		event.registerServerCommand(new ID());
		event.registerServerCommand(new Freeze());
		event.registerServerCommand(new Logbook());
		event.registerServerCommand(new MC3Win());
		event.registerServerCommand(new MC3Summon());
		event.registerServerCommand(new MC3Convert());
		// Keeps the registered MC3Ship in shipCommand so other code can reach it. It is replaced
		// every time a server starts, including each single-player world load.
		event.registerServerCommand(shipCommand = new MC3Ship());
	}
	
	/**
	 * Each registerModEntity call passes class, name, mod-local id, owner, tracking range in
	 * blocks, ticks between position updates, and whether velocity is sent; so most entities here
	 * are tracked within 64 blocks and updated every tick.
	 */
	public void registerEntities()
	{
		// The ids run from 0 to 51 and identify each entity when it spawns on a client, so they
		// must stay unique within this mod and stable between client and server builds.
		EntityRegistry.registerModEntity(EntityPowerBolt.class, "powerbolt", 0, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntityChargedPowerBolt.class, "chargedpowerbolt", 1, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntityWaveBolt.class, "wavebolt", 2, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntityChargedWaveBolt.class, "chargedwavebolt", 3, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntityIceBolt.class, "icebolt", 4, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntityChargedIceBolt.class, "chargedicebolt", 5, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntityPlasmaBolt.class, "plasmabolt", 6, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntityChargedPlasmaBolt.class, "chargedplasmabolt", 7, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntityDarkBolt.class, "darkbolt", 8, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntityChargedDarkBolt.class, "chargeddarkbolt", 9, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntityLightBolt.class, "lightbolt", 10, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntityChargedLightBolt.class, "chargedlightbolt", 11, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntityAnnihilatorBolt.class, "annihilatorbolt", 12, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntityChargedAnnihilatorBolt.class, "chargedannihilatorbolt", 13, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntityMissile.class, "missile", 14, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntitySuperMissile.class, "supermissile", 15, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntityWavebuster.class, "wavebuster", 16, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntityIceSpreader.class, "icespreader", 17, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntityFlamethrower.class, "flamethrower", 18, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntityDarkBurst.class, "darkburst", 19, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntitySunBurst.class, "sunburst", 20, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntitySonicBoom.class, "sonicboom", 21, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntityPhazonBeam.class, "phazonbeam", 22, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntityMissileRefill.class, "missilerefill", 23, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntitySmallEnergyRefill.class, "smallenergyrefill", 24, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntityLargeEnergyRefill.class, "largeenergyrefill", 25, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntityUltraEnergyRefill.class, "ultraenergyrefill", 26, this, 64, 1, true);
		// Velocity updates are off for the bomb and power bomb, so clients get their positions but
		// not their motion.
		EntityRegistry.registerModEntity(EntityBomb.class, "bomb", 27, this, 64, 1, false);
		EntityRegistry.registerModEntity(EntityPulse.class, "pulse", 28, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntityFireBolt.class, "firebolt", 29, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntityFocusBolt.class, "focusbolt", 30, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntityPowerBomb.class, "powerbomb", 31, this, 64, 1, false);
		
		// Update frequency 20 sends the ship's position once every 20 ticks, or about once per
		// second at the normal 20 ticks per second, rather than every tick.
		EntityRegistry.registerModEntity(EntityMetroidShip.class, "metroidship", 32, this, 64, 20,  true);
		
		EntityRegistry.registerModEntity(EntityCacatac.class, "cacatac", 33, this, 64, 1, true);
		
		// The dark mob variants take ids 34 to 46, each with the same 64-block range and per-tick
		// updates.
		EntityRegistry.registerModEntity(DarkSkeleton.class, "darkSkeleton", 34, this, 64, 1, true);
		EntityRegistry.registerModEntity(DarkCreeper.class, "darkCreeper", 35, this, 64, 1, true);
		EntityRegistry.registerModEntity(DarkZombie.class, "darkZombie", 36, this, 64, 1, true);
		EntityRegistry.registerModEntity(DarkPigZombie.class, "darkPigZombie", 37, this, 64, 1, true);
		EntityRegistry.registerModEntity(DarkBlaze.class, "darkBlaze", 38, this, 64, 1, true);
		EntityRegistry.registerModEntity(DarkGhast.class, "darkGhast", 39, this, 64, 1, true);
		EntityRegistry.registerModEntity(DarkSilverfish.class, "darkSilverfish", 40, this, 64, 1, true);
		EntityRegistry.registerModEntity(DarkSpider.class, "darkSpider", 41, this, 64, 1, true);
		EntityRegistry.registerModEntity(DarkWitch.class, "darkWitch", 42, this, 64, 1, true);
		EntityRegistry.registerModEntity(DarkWitch.class, "darkWitch", 43, this, 64, 1, true);
		EntityRegistry.registerModEntity(DarkWither.class, "darkWitherBoss", 44, this, 64, 1, true);
		EntityRegistry.registerModEntity(DarkWitherSkull.class, "darkWitherSkull", 45, this, 64, 1, true);
		EntityRegistry.registerModEntity(DarkCaveSpider.class, "darkCaveSpider", 46, this, 64, 1, true);
		
		// These take ids 47 to 51 after the dark mobs, so adding new entities at the end leaves
		// every earlier id unchanged.
		EntityRegistry.registerModEntity(EntityNovaBolt.class, "novabolt", 47, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntityChargedNovaBolt.class, "chargednovabolt", 48, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntityPlasmaMP3Bolt.class, "plasmamp3bolt", 49, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntityChargedPlasmaMP3Bolt.class, "chargedplasmamp3bolt", 50, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntityPowerBombRefill.class, "powerbombrefill", 51, this, 64, 1, true);
		
		// Each tile entity id is a string saved with the block's data, so renaming one leaves
		// existing saved blocks with an id that no longer maps to a class.
		GameRegistry.registerTileEntity(TileEntityLightAura.class, "mc3lightaura");
		GameRegistry.registerTileEntity(TileEntityInvisiblePlatform.class, "xray");
		GameRegistry.registerTileEntity(TileEntityHiddenPassage.class, "nonxray");
		GameRegistry.registerTileEntity(TileEntityDoor.class, "door");
		GameRegistry.registerTileEntity(TileEntityEnergyTester.class, "energytester");
		GameRegistry.registerTileEntity(TileEntityGenerator.class, "generator");
		GameRegistry.registerTileEntity(TileEntityEnergyFlush.class, "energyflush");
		GameRegistry.registerTileEntity(TileEntityImitation.class, "imitation");
		GameRegistry.registerTileEntity(TileEntityMetroidSkull.class, "mc3skull");
		GameRegistry.registerTileEntity(TileEntityDarkBeacon.class, "mc3beacon");
		GameRegistry.registerTileEntity(TileEntityMiningLaser.class, "mc3mininglaser");
		GameRegistry.registerTileEntity(TileEntityMiningLaserBlock.class, "mc3mininglaserblock");
		GameRegistry.registerTileEntity(TileEntityMultiblock.class, "mc3multiblock");
		GameRegistry.registerTileEntity(TileEntityItemPipe.class, "mc3itempipe");
		GameRegistry.registerTileEntity(TileEntityEnergyPipe.class, "mc3energypipe");
		
		// addSpawn takes class, weight, minimum and maximum group size, creature type and biomes;
		// here Cacatac spawns as a creature in groups of 2 to 6 at weight 50 in three biomes.
		EntityRegistry.addSpawn(EntityCacatac.class, 50, 2, 6,  
				EnumCreatureType.creature, new BiomeGenBase[] {BiomeGenBase.field_76782_w, BiomeGenBase.field_76792_x, BiomeGenBase.field_150574_L});
		// Water-creature spawns use half that weight, 25, across three other biomes.
		EntityRegistry.addSpawn(EntityCacatac.class, 25, 2, 6,  
				EnumCreatureType.waterCreature, new BiomeGenBase[] {BiomeGenBase.field_150575_M, BiomeGenBase.field_76776_l, BiomeGenBase.field_76771_b});
		// Registered as a monster in a single biome, again at weight 25 and in groups of 2 to 6.
		EntityRegistry.addSpawn(EntityCacatac.class, 25, 2, 6,  
				EnumCreatureType.monster, new BiomeGenBase[] {BiomeGenBase.field_76778_j});
	}
	
	
}
