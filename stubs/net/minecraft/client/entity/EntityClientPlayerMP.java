// Stand-in for the game's EntityClientPlayerMP (Minecraft's client player), not the game's code.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends EntityPlayerSP
{
	/** sendQueue */
	public final NetHandlerPlayClient field_71174_a;

	public EntityClientPlayerMP(Minecraft mc, World world, GameProfile profile, NetHandlerPlayClient sendQueue)
	{
		super(mc, world, profile);
		this.field_71174_a = sendQueue;
	}

	/** sendChatMessage: a chat line (or a "/" command) to the server */
	public void func_71165_d(String message)
	{
		field_71174_a.func_147297_a(new C01PacketChatMessage(message));
	}
}
