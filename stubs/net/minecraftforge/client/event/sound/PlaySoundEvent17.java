// Stand-in for Forge's PlaySoundEvent17 (Forge's client events), not Forge's code. Posted by the
// stand-in SoundHandler before a sound plays; a handler may replace `result` or set it to null.
// The sound manager and category of Forge's constructor are not modelled.
package net.minecraftforge.client.event.sound;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.client.audio.ISound;

public class PlaySoundEvent17 extends Event
{
	public ISound result;

	public PlaySoundEvent17(ISound sound)
	{
		this.result = sound;
	}
}
