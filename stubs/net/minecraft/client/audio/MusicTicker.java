// Stand-in for the game's MusicTicker (Minecraft's sound system), not the game's code; it plays
// nothing.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class MusicTicker
{
	public static enum MusicType
	{
		MENU(new ResourceLocation("minecraft:music.menu"), 20, 600),
		GAME(new ResourceLocation("minecraft:music.game"), 12000, 24000),
		CREDITS(new ResourceLocation("minecraft:music.game.end.credits"), Integer.MAX_VALUE, Integer.MAX_VALUE);

		private final ResourceLocation location;

		private MusicType(ResourceLocation location, int minDelay, int maxDelay)
		{
			// Delays are not stored, unlike the game.
			this.location = location;
		}

		public ResourceLocation func_148635_a()
		{
			return location;
		}
	}
}
