// Stand-in for the game's ITickableSound (Minecraft's sound system), not the game's code. The
// update method of the game's IUpdatePlayerListBox is declared here directly.
package net.minecraft.client.audio;

public interface ITickableSound extends ISound
{
	/** isDonePlaying */
	boolean func_147667_k();

	/** update: once a tick while the sound plays */
	void func_73660_a();
}
