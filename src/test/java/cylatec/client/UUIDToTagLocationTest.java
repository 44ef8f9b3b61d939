/*
 * Checks that the tag texture a player gets is looked up by the UUID in the player's profile. A
 * listed UUID gives its group's tag and an unlisted one gives null.
 */
package cylatec.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.UUID;

import org.junit.Test;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.FakePlayer;

public class UUIDToTagLocationTest
{
	/**
	 * Builds a new server world for each call and puts a fake player in it. The name is the same
	 * for both players, so any difference in the result comes from the UUID alone.
	 */
	private static EntityPlayer player(String id)
	{
		WorldServer world = new WorldServer(new MinecraftServer(new File("target")), 0);
		return new FakePlayer(world, new GameProfile(UUID.fromString(id), "Someone"));
	}

	@Test
	public void aListedPlayerHasTheTagOfItsGroupAndOthersNone()
	{
		// The expected tag is a resource location in the mod's "mc3" domain, compared by equality.
		assertEquals(new ResourceLocation("mc3", "textures/tags/geemer.png"),
				UUIDToTagLocation.getTextureForPlayer(player("00000000-0000-4000-8000-00000000000A")));
		assertNull(UUIDToTagLocation.getTextureForPlayer(player("00000000-0000-4000-8000-0000000000ff")));
	}
}
