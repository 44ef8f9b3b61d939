// Stand-in for the game's ISound (Minecraft's sound system), not the game's code.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public interface ISound
{
	/** getPositionedSoundLocation */
	ResourceLocation func_147650_b();

	/** canRepeat */
	boolean func_147657_c();

	/** getRepeatDelay */
	int func_147652_d();

	/** getVolume */
	float func_147653_e();

	/** getPitch */
	float func_147655_f();

	/** getXPosF */
	float func_147649_g();

	/** getYPosF */
	float func_147654_h();

	/** getZPosF */
	float func_147651_i();

	/** getAttenuationType */
	ISound.AttenuationType func_147656_j();

	public static enum AttenuationType
	{
		NONE,
		LINEAR;
	}
}
