// Stand-in for the game's ISound (Minecraft's sound system), not the game's code.
package net.minecraft.client.audio;

public interface ISound
{
	/** canRepeat */
	boolean func_147657_c();

	public static enum AttenuationType
	{
		NONE,
		LINEAR;
	}
}
