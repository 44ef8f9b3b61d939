// Stand-in for the game's PositionedSound (Minecraft's sound system), not the game's code.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public abstract class PositionedSound implements ISound
{
	/** positionedSoundLocation */
	protected final ResourceLocation field_147664_a;
	/** xPosF, yPosF, zPosF */
	protected float field_147660_d;
	protected float field_147661_e;
	protected float field_147658_f;
	/** repeat */
	protected boolean field_147659_g;
	/** attenuationType */
	protected ISound.AttenuationType field_147666_i = ISound.AttenuationType.LINEAR;

	protected PositionedSound(ResourceLocation location)
	{
		this.field_147664_a = location;
	}

	public ResourceLocation func_147650_b()
	{
		return field_147664_a;
	}

	@Override
	public boolean func_147657_c()
	{
		return field_147659_g;
	}
}
