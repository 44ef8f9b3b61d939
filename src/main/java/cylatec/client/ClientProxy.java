package cylatec.client;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import cylatec.CommonProxy;
import cylatec.IClientCode;
import cylatec.api.VisorType;
import cylatec.api.client.models.armor.ModelNoArmor;
import cylatec.client.renderers.entity.RenderShip;
import cylatec.client.renderers.entity.mob.RenderCacatac;
import cylatec.client.renderers.entity.projectile.RenderChargedNovaBolt;
import cylatec.client.renderers.entity.projectile.RenderNovaBolt;
import cylatec.client.renderers.tileentity.TileEntityItemPipeRenderer;
import cylatec.client.renderers.tileentity.TileEntityMiningLaserRenderer;
import cylatec.entity.item.EntityMetroidShip;
import cylatec.entity.mob.EntityCacatac;
import cylatec.entity.projectile.EntityChargedNovaBolt;
import cylatec.entity.projectile.EntityNovaBolt;
import cylatec.tileentity.TileEntityMiningLaser;
import cylatec.tileentity.transport.TileEntityItemPipe;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.config.Configuration;

/**
 * The client's proxy: the common start-up, then the client's options, visors, keys, key handler
 * and renderers. Client code runs here, and the client's own player is the player of
 * client-bound messages.
 */
public class ClientProxy extends CommonProxy
{
	/**
	 * The client's own options file, mc3client.cfg beside the mod's config; the options screen
	 * writes it back.
	 */
	public static Configuration config;
	
	/**
	 * The options, read from config at start-up and changed by the options screen.
	 */
	public static float hudopa = 0.5F;
	public static boolean useShaders = true;
	public static boolean renderHUD = true;
	public static boolean renderRadar = true;
	public static boolean useVariaModelMH = false;
	public static int radarW = 15;
	public static boolean beamSwap = false;
	public static boolean useModels = true;
	public static boolean p2icon = true;
	public static boolean renderItems = true;
	
	/**
	 * What the server sent (MetroidConfigPacket, MetroidMaxEnergyPacket): the radar's reach
	 * across and up and down, the x-ray blocks with their colours, and the energy tank cap.
	 */
	public static int radarRconf, radarDconf;
	/**
	 * Block to its x-ray colour, as sent by the server.
	 */
	public static Map<Block, Integer> xrayblocksconf = new HashMap<Block, Integer>();
	/**
	 * 14 holds until the server's cap arrives.
	 */
	public static int maxenergy = 14;
	
	/**
	 * Mods the official server needs that this client lacks, name to version; any entry disables
	 * the server button.
	 */
	public static Map<String, String> serverMods = new LinkedHashMap<String, String>();
	
	/**
	 * The armour model that shows nothing, which the patched getArmorModel gives hidden armour.
	 */
	public static ModelNoArmor noarmor;
	
	/**
	 * Read by the patched RenderBlocks: when set, X and Z faces take their V coordinates from the
	 * block's height.
	 */
	public static boolean correctV;
	
	/**
	 * The helmet's visors, named after their helmet upgrades; combat is made first, so it is the
	 * wheel's centre.
	 */
	public static VisorType combat, command, thermal, echo, night, darkv;
	
	@Override
	public void preInit(FMLPreInitializationEvent event)
	{
		// The common start-up runs before any of the client's own steps.
		super.preInit(event);
		
		// The file sits in the game's mod config directory, apart from the common config.
		config = new Configuration(new File(event.getModConfigurationDirectory(), "mc3client.cfg"));
		// Loaded before any get: a key missing from the file is added with its default, and the
		// save below writes it out, so a first run produces a full file.
		config.load();
		// The bounds are stored with the property; the first 0.5 is the default for a new key, the
		// one in getDouble the fallback for an unreadable value.
		hudopa = (float)config.get("Options", "HUD Opacity", 0.5D, "How opaque the HUD is, 0 to 1 (the helmet parts stay as they are).").setMinValue(0.0D).setMaxValue(1.0D).getDouble(0.5D);
		useShaders = config.get("Options", "Use shaders", true, "Use the visor shaders?").getBoolean(true);
		renderHUD = config.get("Options", "HUDdefault", true, "Show the visor HUD when a world is joined.").getBoolean(true);
		renderRadar = config.get("Options", "HUDradar", true, "Show the radar on the HUD.").getBoolean(true);
		useVariaModelMH = config.get("Options", "variamodel", false, "Use the alternative Varia, Gravity and Phazon suit model.").getBoolean(false);
		// Bounds 1 to 30 go with the property, and 15 is the fallback for an unreadable value.
		radarW = config.get("Options", "radar width", 15, "Radius of the radar on the screen.").setMinValue(1).setMaxValue(30).getInt(15);
		beamSwap = config.get("Options", "BeamSwap", false, "Swap the use and attack keys for the beam.").getBoolean(false);
		useModels = config.get("Options", "usemodels", true, "Use the suits' own armour models.").getBoolean(true);
		p2icon = config.get("Options", "p2icon", true, "Use the second power beam icon.").getBoolean(true);
		renderItems = config.get("Options", "PipeItems", true, "Draw the items inside item pipes.").getBoolean(true);
		// Writes back any option that was missing, with its default.
		config.save();
		
		// Combat and command get no sound, so their VisorType keeps a null sound.
		combat = createVisor("combat", "mc3:textures/gui/visors/combat.png", null);
		command = createVisor("command", "mc3:textures/gui/visors/command.png", null);
		thermal = createVisor("thermal", "mc3:textures/gui/visors/thermal.png", "mc3:visor.thermal");
		echo = createVisor("echo", "mc3:textures/gui/visors/echo.png", "mc3:visor.echo");
		night = createVisor("nightvision", "mc3:textures/gui/visors/nightvision.png", "mc3:visor.nightvision");
		darkv = createVisor("dark", "mc3:textures/gui/visors/dark.png", "mc3:visor.dark");
		
		// Made here so the armour model exists before any player is drawn.
		noarmor = new ModelNoArmor();
		
		// The keys are made before the handler that reads them goes on the bus.
		KeyBindingsMetroid.init();
		// Key input events are posted on the FML bus.
		FMLCommonHandler.instance().bus().register(new KeyBindingHandlerMetroid());
	}
	
	@Override
	public void init(FMLInitializationEvent event)
	{
		super.init(event);
		
		// Renderers are bound in init, after every preInit step has run.
		RenderingRegistry.registerEntityRenderingHandler(EntityMetroidShip.class, new RenderShip());
		RenderingRegistry.registerEntityRenderingHandler(EntityCacatac.class, new RenderCacatac());
		RenderingRegistry.registerEntityRenderingHandler(EntityNovaBolt.class, new RenderNovaBolt());
		RenderingRegistry.registerEntityRenderingHandler(EntityChargedNovaBolt.class, new RenderChargedNovaBolt());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityItemPipe.class, new TileEntityItemPipeRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityMiningLaser.class, new TileEntityMiningLaserRenderer());
		
		GLBypass.init();
	}
	
	@Override
	public void executeClientCode(IClientCode code)
	{
		// This side is the client, so the code runs at once.
		code.execute();
	}
	
	@Override
	public EntityPlayer getPlayer()
	{
		// Null while no world is joined; checkVisorMode and the moving sounds allow for that.
		return Minecraft.func_71410_x().field_71439_g;
	}
	
	/**
	 * A message that came to the client is about the client's own player.
	 */
	@Override
	public EntityPlayer getPlayerFromContext(MessageContext ctx)
	{
		// Only a client-side context maps to the own player; any other goes to the common lookup.
		return ctx.side.isClient() ? getPlayer() : super.getPlayerFromContext(ctx);
	}
	
	@Override
	public VisorType createVisor(String name, String icon, String sound)
	{
		// A null sound stays null, so such a visor has no sound location.
		return new VisorType(name, new ResourceLocation(icon), sound == null ? null : new ResourceLocation(sound));
	}
	
	/**
	 * Only the client's own player has a visor in use here.
	 */
	@Override
	public boolean isVisorActive(EntityPlayer player, String visor)
	{
		// Visors match by name, not instance; before the first checkVisorMode visormode is null
		// and no visor counts as active.
		return player == getPlayer() && MetroidClientEventHandler.visormode != null && MetroidClientEventHandler.visormode.name.equals(visor);
	}
}
