// Stand-in host start and test harness (the game's launcher and FML's loading), not the game's code.
// It loads the @Mod classes found on the class path through the FML lifecycle, runs a server with
// the overworld, logs players in by name, runs their chat lines, ticks, and stops. Mods load once
// per process (as in the game), with the side of the first start; servers may start and stop
// many times after that.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

public class Host
{
	/** The folder the game runs in (config/ lives there). */
	public static File runDir;
	public static MinecraftServer server;
	public static WorldServer overworld;
	private static boolean loaded;

	/** Loads the mods on the dedicated-server side (first time only), then starts a server. */
	public static MinecraftServer startServer(File runDir)
	{
		return start(runDir, Side.SERVER);
	}

	/**
	 * Single-player: loads the mods on the client side (ClientProxy; first time only), then starts
	 * the integrated server in this process. The first player logged in is the client's own.
	 */
	public static MinecraftServer startClient(File runDir)
	{
		return start(runDir, Side.CLIENT);
	}

	private static MinecraftServer start(File dir, Side side)
	{
		runDir = dir;
		if (!loaded)
		{
			FMLCommonHandler.instance().setSide(side);
			if (side == Side.CLIENT) new Minecraft(854, 480);
			try
			{
				Loader.instance().loadMods(dir, side);
			}
			catch (Exception e)
			{
				throw new RuntimeException("Loading the mods failed", e);
			}
			Loader.instance().preInitialize();
			Loader.instance().dispatch(new FMLInitializationEvent());
			Loader.instance().dispatch(new FMLPostInitializationEvent());
			loaded = true;
		}
		SimpleNetworkWrapper.clientPlayerName = null;
		Side before = FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		try
		{
			server = new MinecraftServer(dir);
			overworld = new WorldServer(server, 0);
			server.field_71305_c = new WorldServer[] {overworld};
			MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(overworld));
			ForgeChunkManager.loadWorld(overworld);
			Loader.instance().dispatch(new FMLServerStartingEvent(server));
		}
		finally
		{
			FMLCommonHandler.instance().setEffectiveSide(before);
		}
		return server;
	}

	/**
	 * Logs a player in by name (offline id, as the game gives without sign-in): joins the
	 * overworld and the player list, then the FML login event fires. In single-player the first
	 * player is the client's own: at each of its logins the client gets its world with its player
	 * in it (with the server player's entity id, as the join packet gives), joined to the server's
	 * player by a connection each way.
	 */
	public static EntityPlayerMP login(String name)
	{
		Side before = FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		try
		{
			GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
			EntityPlayerMP player = new EntityPlayerMP(server, overworld, profile, new ItemInWorldManager(overworld));
			if (FMLCommonHandler.instance().getSide() == Side.CLIENT && (SimpleNetworkWrapper.clientPlayerName == null || name.equals(SimpleNetworkWrapper.clientPlayerName)))
			{
				SimpleNetworkWrapper.clientPlayerName = name;
				NetworkManager toClient = new NetworkManager(false);
				NetworkManager toServer = new NetworkManager(true);
				Minecraft mc = Minecraft.func_71410_x();
				NetHandlerPlayClient client = new NetHandlerPlayClient(mc, toServer);
				toClient.func_150719_a(client);
				toServer.func_150719_a(new NetHandlerPlayServer(server, toClient, player));
				SimpleNetworkWrapper.clientNetHandler = client;
				mc.field_71441_e = new WorldClient(overworld.field_73011_w.field_76574_g);
				mc.field_71439_g = new EntityClientPlayerMP(mc, mc.field_71441_e, profile, client);
				mc.field_71439_g.func_145769_d(player.func_145782_y());
				mc.field_71441_e.func_72838_d(mc.field_71439_g);
				mc.field_71451_h = mc.field_71439_g;
			}
			else new NetHandlerPlayServer(server, null, player);
			server.func_71203_ab().func_72377_c(player);
			FMLCommonHandler.instance().firePlayerLoggedIn(player);
			return player;
		}
		finally
		{
			FMLCommonHandler.instance().setEffectiveSide(before);
		}
	}

	/** The FML logout event fires, then the player leaves the world and the player list. */
	public static void logout(EntityPlayerMP player)
	{
		Side before = FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		try
		{
			FMLCommonHandler.instance().firePlayerLoggedOut(player);
			server.func_71203_ab().func_72367_e(player);
		}
		finally
		{
			FMLCommonHandler.instance().setEffectiveSide(before);
		}
	}

	/**
	 * A line the player types, as a chat message reaching the server's handler of that player (a
	 * "/" line runs as a command, any other is chat every player sees). The client's own player
	 * tries the client command handler first, and sends the line on only when it is none of the
	 * client's commands.
	 */
	public static void chat(EntityPlayerMP player, String line)
	{
		if (player.func_70005_c_().equals(SimpleNetworkWrapper.clientPlayerName))
		{
			Side before = FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
			try
			{
				Minecraft mc = Minecraft.func_71410_x();
				if (ClientCommandHandler.instance.func_71556_a(mc.field_71439_g, line) == 0) mc.field_71439_g.func_71165_d(line);
			}
			finally
			{
				FMLCommonHandler.instance().setEffectiveSide(before);
			}
			return;
		}
		Side before = FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		try
		{
			player.field_71135_a.func_147354_a(new C01PacketChatMessage(line));
		}
		finally
		{
			FMLCommonHandler.instance().setEffectiveSide(before);
		}
	}

	/**
	 * Runs n server ticks (the server's tick fires ServerTickEvent); in single-player the client's
	 * tick and one frame follow each.
	 */
	public static void tick(int n)
	{
		for (int i = 0; i < n; i++)
		{
			Side before = FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
			try
			{
				server.func_71217_p();
			}
			finally
			{
				FMLCommonHandler.instance().setEffectiveSide(before);
			}
			if (FMLCommonHandler.instance().getSide() == Side.CLIENT)
			{
				before = FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
				try
				{
					Minecraft.func_71410_x().func_71407_l();
					Minecraft.func_71410_x().func_71411_J();
				}
				finally
				{
					FMLCommonHandler.instance().setEffectiveSide(before);
				}
			}
		}
	}

	/**
	 * The crafting slot's part when the player takes what the grid makes: the first recipe the 9
	 * slots (row by row, null for empty) match gives a copy of its output, whose item's
	 * onCreated (func_77622_d) runs. Null when none matches. The grid is not used up here.
	 */
	public static ItemStack craft(EntityPlayerMP player, ItemStack... grid)
	{
		for (Object recipe : CraftingManager.func_77594_a().func_77592_b())
		{
			if (recipe instanceof ShapedRecipes && ((ShapedRecipes) recipe).matches(grid))
			{
				ItemStack result = ((ShapedRecipes) recipe).func_77571_b().func_77946_l();
				result.func_77973_b().func_77622_d(result, player.field_70170_p, player);
				return result;
			}
		}
		return null;
	}

	/** Logs everyone out, then unloads the worlds (chunk tickets are kept for the next start). */
	public static void stop()
	{
		for (Object player : new ArrayList<Object>(server.func_71203_ab().field_72404_b))
		{
			logout((EntityPlayerMP) player);
		}
		Side before = FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		try
		{
			for (WorldServer world : server.field_71305_c)
			{
				ForgeChunkManager.unloadWorld(world);
			}
		}
		finally
		{
			FMLCommonHandler.instance().setEffectiveSide(before);
		}
	}

	/**
	 * The start (MinecraftServer.main): args are the player's name (default "Player") and
	 * optionally --client. Runs in the folder named by the system property standin.runDir
	 * (default: the current folder), logs the player in as an operator (like single-player with
	 * cheats), reads standard input as the player's lines (one tick after each) and prints every
	 * message the player receives (in single-player also those its client shows); end of input
	 * stops the server.
	 */
	public static void main(String[] args) throws Exception
	{
		String name = "Player";
		boolean client = false;
		for (String arg : args)
		{
			if (arg.equals("--client")) client = true;
			else name = arg;
		}
		File dir = new File(System.getProperty("standin.runDir", ".")).getAbsoluteFile();
		if (client) startClient(dir);
		else startServer(dir);
		EntityPlayerMP player = login(name);
		server.func_71203_ab().func_152605_a(player.func_146103_bH());
		tick(1);
		int printed = print(player.receivedChat, 0);
		int printedClient = client ? print(Minecraft.func_71410_x().field_71439_g.receivedChat, 0) : 0;
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null)
		{
			if (line.trim().isEmpty()) continue;
			chat(player, line.trim());
			tick(1);
			EntityPlayerMP now = player(name);
			if (now != player) printed = 0;
			player = now;
			printed = print(player.receivedChat, printed);
			if (client) printedClient = print(Minecraft.func_71410_x().field_71439_g.receivedChat, printedClient);
		}
		stop();
	}

	/** The logged-in player of that name (a respawn replaces the player object), or null. */
	public static EntityPlayerMP player(String name)
	{
		for (Object player : server.func_71203_ab().field_72404_b)
		{
			if (((EntityPlayerMP) player).func_70005_c_().equals(name)) return (EntityPlayerMP) player;
		}
		return null;
	}

	/** Prints the messages from index from on, returns the count printed so far. */
	private static int print(List<IChatComponent> received, int from)
	{
		for (int i = from; i < received.size(); i++)
		{
			System.out.println(received.get(i).func_150260_c());
		}
		System.out.flush();
		return received.size();
	}
}
