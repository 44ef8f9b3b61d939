// Stand-in for the game's SoundHandler (Minecraft's sound system), not the game's code. Nothing is
// heard: it keeps the sounds that are "playing". A sound that does not repeat is over after one
// update; a tickable sound is updated each tick and ends when it says it is done.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraftforge.client.event.sound.PlaySoundEvent17;
import net.minecraftforge.common.MinecraftForge;

public class SoundHandler
{
	private final List<ISound> playing = new ArrayList<ISound>();

	/** playSound: Forge's PlaySoundEvent17 may replace or drop the sound first. */
	public void func_147682_a(ISound sound)
	{
		PlaySoundEvent17 event = new PlaySoundEvent17(sound);
		MinecraftForge.EVENT_BUS.post(event);
		if (event.result != null)
			playing.add(event.result);
	}

	/** isSoundPlaying */
	public boolean func_147692_c(ISound sound)
	{
		return playing.contains(sound);
	}

	/** update: once a client tick */
	public void func_73660_a()
	{
		Iterator<ISound> it = playing.iterator();
		while (it.hasNext())
		{
			ISound sound = it.next();
			if (sound instanceof ITickableSound)
				((ITickableSound)sound).func_73660_a();
			if (!sound.func_147657_c() || sound instanceof ITickableSound && ((ITickableSound)sound).func_147667_k())
				it.remove();
		}
	}
}
