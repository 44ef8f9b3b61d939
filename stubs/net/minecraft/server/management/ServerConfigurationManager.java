// Stand-in for the game's ServerConfigurationManager (Minecraft), not the game's code.
package net.minecraft.server.management;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.WorldServer;

/** The online players and the operators (by name). */
public class ServerConfigurationManager
{
	/** playerEntityList */
	public final List field_72404_b = new ArrayList();
	private final MinecraftServer server;
	private final Set<String> ops = new HashSet<String>();

	public ServerConfigurationManager(MinecraftServer server)
	{
		this.server = server;
	}

	/**
	 * playerLoggedIn: the player's saved data (from its last logout) is read into it, then it
	 * goes into the list and the world of its dimension (FML's PlayerLoggedInEvent is the
	 * caller's).
	 */
	public void func_72377_c(EntityPlayerMP player)
	{
		File file = playerFile(player);
		if (file.isFile())
		{
			try
			{
				DataInputStream in = new DataInputStream(new FileInputStream(file));
				try
				{
					player.func_70020_e(CompressedStreamTools.func_74794_a(in));
				}
				finally
				{
					in.close();
				}
			}
			catch (IOException e)
			{
				throw new RuntimeException("Could not read " + file, e);
			}
			player.func_70029_a(server.func_71218_a(player.field_71093_bK));
		}
		field_72404_b.add(player);
		player.func_71121_q().func_72838_d(player);
	}

	/**
	 * playerLoggedOut: the player's data is saved (run folder, playerdata/UUID.dat), then it
	 * leaves its world and the list (FML's PlayerLoggedOutEvent is the caller's).
	 */
	public void func_72367_e(EntityPlayerMP player)
	{
		File file = playerFile(player);
		file.getParentFile().mkdirs();
		NBTTagCompound tag = new NBTTagCompound();
		player.func_70109_d(tag);
		try
		{
			DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
			try
			{
				CompressedStreamTools.func_74800_a(tag, out);
			}
			finally
			{
				out.close();
			}
		}
		catch (IOException e)
		{
			throw new RuntimeException("Could not write " + file, e);
		}
		player.func_71121_q().func_72900_e(player);
		field_72404_b.remove(player);
	}

	private File playerFile(EntityPlayerMP player)
	{
		return server.func_71209_f("playerdata/" + player.func_110124_au() + ".dat");
	}

	/**
	 * respawnPlayer: a new player entity for the same profile, connection and entity id in the
	 * dimension's world at its spawn, cloned from the old one (PlayerEvent.Clone).
	 */
	public EntityPlayerMP func_72368_a(EntityPlayerMP old, int dimension, boolean conqueredEnd)
	{
		WorldServer oldWorld = old.func_71121_q();
		oldWorld.func_72900_e(old);
		oldWorld.field_72996_f.remove(old);
		field_72404_b.remove(old);
		WorldServer world = server.func_71218_a(dimension);
		EntityPlayerMP player = new EntityPlayerMP(server, world, old.func_146103_bH(), new ItemInWorldManager(world));
		player.field_71135_a = old.field_71135_a;
		player.field_71135_a.field_147369_b = player;
		player.func_71049_a(old, conqueredEnd);
		player.field_71093_bK = dimension;
		player.func_145769_d(old.func_145782_y());
		world.func_72838_d(player);
		field_72404_b.add(player);
		return player;
	}

	/** func_152612_a (getPlayerByUsername): an online player, ignoring case */
	public EntityPlayerMP func_152612_a(String name)
	{
		for (Object o : field_72404_b)
		{
			EntityPlayerMP player = (EntityPlayerMP) o;
			if (player.func_70005_c_().equalsIgnoreCase(name)) return player;
		}
		return null;
	}

	/** getAllUsernames */
	public String[] func_72369_d()
	{
		String[] names = new String[field_72404_b.size()];
		for (int i = 0; i < names.length; i++) names[i] = ((EntityPlayerMP) field_72404_b.get(i)).func_70005_c_();
		return names;
	}

	/** func_152605_a (addOp) */
	public void func_152605_a(GameProfile profile)
	{
		// Operators are kept by lower-case name here; the game's operator list keys them by
		// profile.
		ops.add(profile.getName().toLowerCase());
	}

	/** func_152596_g (isOp) */
	public boolean func_152596_g(GameProfile profile)
	{
		return ops.contains(profile.getName().toLowerCase());
	}

	/** sendChatMsg: to every online player */
	public void func_148539_a(IChatComponent message)
	{
		// Nothing is logged here, unlike the game, which also writes the message to the server
		// log.
		for (Object o : field_72404_b) ((EntityPlayerMP) o).func_145747_a(message);
	}
}
