// Stand-in for Forge's FakePlayerFactory (the mod loader), not Forge's code. One fake player per
// profile and world, made on first request.
package net.minecraftforge.common.util;

import java.util.HashMap;
import java.util.Map;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.WorldServer;

public class FakePlayerFactory
{
	private static final Map<String, FakePlayer> fakePlayers = new HashMap<String, FakePlayer>();

	public static FakePlayer get(WorldServer world, GameProfile username)
	{
		// Forge keys by profile alone, not world.
		String key = username.getId() + "/" + username.getName() + "@" + System.identityHashCode(world);
		if (!fakePlayers.containsKey(key)) fakePlayers.put(key, new FakePlayer(world, username));
		return fakePlayers.get(key);
	}
}
