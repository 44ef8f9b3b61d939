// Stand-in for the game's MinecraftServer (Minecraft), not the game's code.
package net.minecraft.server;

import java.io.File;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import cpw.mods.fml.common.FMLCommonHandler;

import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

/**
 * The server (concrete here, standing for the game's dedicated and integrated servers): the
 * newest one made is the running one. Its worlds are set by whoever starts it (the harness sets
 * the overworld); another dimension's world is made when first asked for. Its tick ticks every
 * world. Messages to the console go to the log.
 */
public class MinecraftServer implements ICommandSender
{
	private static final Logger logger = LogManager.getLogger();
	private static MinecraftServer instance;

	/** worldServers */
	public WorldServer[] field_71305_c;
	private final ServerConfigurationManager configurationManager;
	private final ICommandManager commandManager = new ServerCommandManager();
	private final File runDir;
	private int tickCounter;

	/** The run folder is where the server keeps its files (the players' data). */
	public MinecraftServer(File runDir)
	{
		instance = this;
		this.runDir = runDir;
		configurationManager = new ServerConfigurationManager(this);
		field_71305_c = new WorldServer[0];
	}

	/** The start: player name (default "Player") and optional --client; see standin.Host.main. */
	public static void main(String[] args) throws Exception
	{
		standin.Host.main(args);
	}

	/** getServer: the running server */
	public static MinecraftServer func_71276_C()
	{
		return instance;
	}

	/** worldServerForDimension: made when first asked for (WorldEvent.Load, then ForgeChunkManager.loadWorld) */
	public WorldServer func_71218_a(int dimension)
	{
		for (WorldServer world : field_71305_c)
		{
			if (world.field_73011_w.field_76574_g == dimension) return world;
		}
		WorldServer world = new WorldServer(this, dimension);
		WorldServer[] worlds = new WorldServer[field_71305_c.length + 1];
		System.arraycopy(field_71305_c, 0, worlds, 0, field_71305_c.length);
		worlds[field_71305_c.length] = world;
		field_71305_c = worlds;
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
		ForgeChunkManager.loadWorld(world);
		return world;
	}

	/** getFile: in the run folder */
	public File func_71209_f(String name)
	{
		return new File(runDir, name);
	}

	/** getConfigurationManager */
	public ServerConfigurationManager func_71203_ab()
	{
		return configurationManager;
	}

	/** getCommandManager */
	public ICommandManager func_71187_D()
	{
		return commandManager;
	}

	/** getAllUsernames: the online players */
	public String[] func_71213_z()
	{
		return configurationManager.func_72369_d();
	}

	/** tick: FML's server tick events around the world ticks */
	public void func_71217_p()
	{
		FMLCommonHandler.instance().onPreServerTick();
		tickCounter++;
		func_71190_q();
		FMLCommonHandler.instance().onPostServerTick();
	}

	/** updateTimeLightAndEntities: each world's tick */
	public void func_71190_q()
	{
		// FML's world tick events around each world's tick are not fired here, unlike the game.
		for (WorldServer world : field_71305_c.clone())
		{
			world.func_72835_b();
		}
	}

	@Override
	public String func_70005_c_()
	{
		return "Server";
	}

	/** addChatMessage: to the log */
	@Override
	public void func_145747_a(IChatComponent message)
	{
		logger.info(message.func_150260_c());
	}

	@Override
	public boolean func_70003_b(int permissionLevel, String command)
	{
		return true;
	}

	@Override
	public ChunkCoordinates func_82114_b()
	{
		return new ChunkCoordinates(0, 0, 0);
	}

	@Override
	public World func_130014_f_()
	{
		return field_71305_c[0];
	}
}
