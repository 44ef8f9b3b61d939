// Stand-in for the game's MovingSound (Minecraft's sound system), not the game's code.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public abstract class MovingSound extends PositionedSound implements ITickableSound
{
	/** donePlaying */
	protected boolean field_147668_j;

	protected MovingSound(ResourceLocation location)
	{
		super(location);
	}

	@Override
	public boolean func_147667_k()
	{
		return field_147668_j;
	}
}
