// Stand-in for the game's Entity (Minecraft), not the game's code.
package net.minecraft.entity;

public abstract class Entity
{
	public boolean field_70171_ac;
	public boolean field_70128_L;

	/** isInWater */
	public boolean func_70090_H()
	{
		return field_70171_ac;
	}

	/** handleLavaMovement */
	public boolean func_70058_J()
	{
		return false;
	}
}
