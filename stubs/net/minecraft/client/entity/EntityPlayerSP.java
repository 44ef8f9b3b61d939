// Stand-in for the game's EntityPlayerSP (Minecraft's client player), not the game's code.
package net.minecraft.client.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer
{
	/** Messages shown in the client's chat, in order (the harness prints them). */
	public final List<IChatComponent> receivedChat = new ArrayList<IChatComponent>();

	public EntityPlayerSP(Minecraft mc, World world, GameProfile profile)
	{
		super(world, profile);
	}

	/** addChatMessage */
	@Override
	public void func_145747_a(IChatComponent message)
	{
		receivedChat.add(message);
	}

	/** canCommandSenderUseCommand: the client runs only commands open to everyone */
	@Override
	public boolean func_70003_b(int level, String command)
	{
		return level <= 0;
	}
}
