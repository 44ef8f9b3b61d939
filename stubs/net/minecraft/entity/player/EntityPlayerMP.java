// Stand-in for the game's EntityPlayerMP (Minecraft), not the game's code.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.play.server.S31PacketWindowProperty;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.stats.StatBase;
import net.minecraft.stats.StatFileWriter;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.WorldServer;

/**
 * A player on the server, made with its feet at the world's spawn point. Its position comes from its client (or the harness): the server does
 * not move it by motion or gravity. Every chat message it receives is kept in {@link #receivedChat}
 * (its text: translation keys with their arguments, see ChatComponentTranslation).
 */
public class EntityPlayerMP extends EntityPlayer implements ICrafting
{
	/** playerNetServerHandler */
	public NetHandlerPlayServer field_71135_a;
	/** mcServer */
	public final MinecraftServer field_71133_b;
	/** theItemInWorldManager */
	public final ItemInWorldManager field_71134_c;
	/** playerConqueredTheEnd */
	public boolean field_71136_j;
	/** Messages received, in order (the harness prints them). */
	public final List<IChatComponent> receivedChat = new ArrayList<IChatComponent>();
	private final StatFileWriter stats = new StatFileWriter();

	public EntityPlayerMP(MinecraftServer server, WorldServer world, GameProfile profile, ItemInWorldManager manager)
	{
		super(world, profile);
		field_71134_c = manager;
		field_71133_b = server;
		field_70129_M = 0.0F;
		ChunkCoordinates spawn = world.func_72861_E();
		// The spawn point is used as is, with none of the game's random offset around it.
		func_70012_b(spawn.field_71574_a + 0.5D, spawn.field_71572_b, spawn.field_71573_c + 0.5D, 0.0F, 0.0F);
	}

	/** getServerForPlayer */
	public WorldServer func_71121_q()
	{
		return (WorldServer) field_70170_p;
	}

	@Override
	public float getDefaultEyeHeight()
	{
		return 1.62F;
	}

	/** onUpdate: then the open container sends its changes */
	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if (field_71070_bA != null)
			field_71070_bA.func_75142_b();
	}

	/** sendProgressBarUpdate */
	@Override
	public void func_71112_a(Container container, int id, int value)
	{
		field_71135_a.func_147359_a(new S31PacketWindowProperty(id, value));
	}

	/** The client moves a player; the server does not. */
	@Override
	public void func_70612_e(float strafe, float forward)
	{
	}

	/** handleFalling: the fall of a move its client reports (dy, whether it ends on the ground) */
	public void func_71122_b(double dy, boolean onGround)
	{
		func_70064_a(dy, onGround);
	}

	/** setEntityActionState: a riding player's keys, as its client sends them (C0CPacketInput) */
	public void func_110430_a(float strafe, float forward, boolean jumping, boolean sneaking)
	{
		if (field_70154_o == null) return;
		if (strafe >= -1.0F && strafe <= 1.0F) field_70702_br = strafe;
		if (forward >= -1.0F && forward <= 1.0F) field_70701_bs = forward;
		field_70703_bu = jumping;
		func_70095_a(sneaking);
	}

	/** addChatMessage */
	@Override
	public void func_145747_a(IChatComponent message)
	{
		receivedChat.add(message);
	}

	@Override
	public void func_146105_b(IChatComponent message)
	{
		func_145747_a(message);
	}

	/**
	 * canCommandSenderUseCommand: operators may use every command; others only "tell", "help"
	 * and "me".
	 */
	@Override
	public boolean func_70003_b(int permissionLevel, String command)
	{
		// Unlike the game, this stub ignores the permission level, so any operator passes, and
		// gives "seed" no singleplayer exception.
		if ("tell".equals(command) || "help".equals(command) || "me".equals(command)) return true;
		return field_71133_b.func_71203_ab().func_152596_g(func_146103_bH());
	}

	/** addStat */
	@Override
	public void func_71064_a(StatBase stat, int amount)
	{
		stats.func_150871_b(this, stat, amount);
	}

	/** func_147099_x: the player's statistics */
	public StatFileWriter func_147099_x()
	{
		return stats;
	}
}
