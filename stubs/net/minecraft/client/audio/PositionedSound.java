// Stand-in for the game's PositionedSound (Minecraft's sound system), not the game's code.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public abstract class PositionedSound implements ISound
{
	/** positionedSoundLocation */
	protected final ResourceLocation field_147664_a;
	/** volume */
	protected float field_147662_b = 1.0F;
	/** pitch */
	protected float field_147663_c = 1.0F;
	/** xPosF, yPosF, zPosF */
	protected float field_147660_d;
	protected float field_147661_e;
	protected float field_147658_f;
	/** repeat */
	protected boolean field_147659_g;
	/** repeatDelay */
	protected int field_147665_h;
	/** attenuationType */
	protected ISound.AttenuationType field_147666_i = ISound.AttenuationType.LINEAR;

	protected PositionedSound(ResourceLocation location)
	{
		this.field_147664_a = location;
	}

	@Override
	public ResourceLocation func_147650_b()
	{
		return field_147664_a;
	}

	@Override
	public boolean func_147657_c()
	{
		return field_147659_g;
	}

	@Override
	public int func_147652_d()
	{
		return field_147665_h;
	}

	@Override
	public float func_147653_e()
	{
		return field_147662_b;
	}

	@Override
	public float func_147655_f()
	{
		return field_147663_c;
	}

	@Override
	public float func_147649_g()
	{
		return field_147660_d;
	}

	@Override
	public float func_147654_h()
	{
		return field_147661_e;
	}

	@Override
	public float func_147651_i()
	{
		return field_147658_f;
	}

	@Override
	public ISound.AttenuationType func_147656_j()
	{
		return field_147666_i;
	}
}
