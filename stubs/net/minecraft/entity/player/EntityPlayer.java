// Stand-in for the game's EntityPlayer (Minecraft), not the game's code.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.EntityLivingBase;

public abstract class EntityPlayer extends EntityLivingBase
{
	private final GameProfile profile;

	public EntityPlayer(GameProfile profile)
	{
		this.profile = profile;
	}

	/** getGameProfile */
	public GameProfile func_146103_bH()
	{
		return profile;
	}
}
