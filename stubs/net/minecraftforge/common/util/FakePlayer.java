// Stand-in for Forge's FakePlayer (the mod loader), not Forge's code. A server player no client
// stands behind, used by machines that act as a player: it hears no chat and never ticks.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.WorldServer;

/**
 * Forge's also ignores commands, damage and death.
 */
public class FakePlayer extends EntityPlayerMP
{
	public FakePlayer(WorldServer world, GameProfile name)
	{
		super(FMLCommonHandler.instance().getMinecraftServerInstance(), world, name, new ItemInWorldManager(world));
	}

	@Override
	public void func_145747_a(IChatComponent message)
	{
	}

	@Override
	public void func_70071_h_()
	{
	}
}
