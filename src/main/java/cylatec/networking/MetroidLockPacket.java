package cylatec.networking;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import cylatec.MC3DataPlayer;
import cylatec.Main;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Client-to-server lock-on: on a living entity (sent by its id), on a block (its coordinates), or,
 * built with null, the release of any lock. Building it on the client also sets the same lock on
 * the client's own player at once, since the client aims at the target (MetroidTickHandler) and
 * no lock state is sent back; the server keeps its copy for the shots that seek the target.
 */
public class MetroidLockPacket implements IMessage
{

	/**
	 * RELEASE is 0, the field default, so a message built with a null entity releases the lock.
	 */
	private static final byte RELEASE = 0, ENTITY = 1, BLOCK = 2;

	private byte type;
	private int entityId;
	private int x, y, z;

	/**
	 * The network builds the message with this before fromBytes fills it.
	 */
	public MetroidLockPacket(){}

	public MetroidLockPacket(EntityLivingBase entity)
	{
		if(entity != null)
		{
			type = ENTITY;
			entityId = entity.func_145782_y();
		}
		EntityPlayer player = Main.proxy.getPlayer();
		// The local lock is only set when the proxy has a player.
		if(player != null)
			apply(MC3DataPlayer.get(player), entity);
	}

	public MetroidLockPacket(int x, int y, int z)
	{
		type = BLOCK;
		this.x = x;
		this.y = y;
		this.z = z;
		EntityPlayer player = Main.proxy.getPlayer();
		// A block lock clears any entity lock.
		if(player != null)
			apply(MC3DataPlayer.get(player), null);
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		type = buf.readByte();
		// Mirrors toBytes: a release is 1 byte, an entity lock 5 and a block lock 13.
		if(type == ENTITY)
			entityId = buf.readInt();
		else if(type == BLOCK)
		{
			x = buf.readInt();
			y = buf.readInt();
			z = buf.readInt();
		}
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeByte(type);
		if(type == ENTITY)
			buf.writeInt(entityId);
		else if(type == BLOCK)
		{
			buf.writeInt(x);
			buf.writeInt(y);
			buf.writeInt(z);
		}
	}

	/**
	 * Sets the lock this message stands for; entity is the target of an entity lock.
	 */
	private void apply(MC3DataPlayer data, EntityLivingBase entity)
	{
		// Entity and block locks never hold together; a non-block lock leaves the old lock
		// coordinates as they were.
		data.lock = type == ENTITY ? entity : null;
		data.lockblock = type == BLOCK;
		if(type == BLOCK)
		{
			data.lockx = x;
			data.locky = y;
			data.lockz = z;
		}
	}

	/**
	 * An entity lock whose id names no living entity in the player's world releases the lock.
	 */
	public void handleServerSide(EntityPlayer player)
	{
		EntityLivingBase entity = null;
		if(type == ENTITY)
		{
			Entity target = player.field_70170_p.func_73045_a(entityId);
			if(target instanceof EntityLivingBase)
				entity = (EntityLivingBase)target;
			else
				type = RELEASE;
		}
		apply(MC3DataPlayer.get(player), entity);
	}

	public static class Handler implements IMessageHandler<MetroidLockPacket, IMessage>
	{

		@Override
		public IMessage onMessage(MetroidLockPacket message, MessageContext ctx)
		{
			if(FMLCommonHandler.instance().getEffectiveSide().isServer())
				message.handleServerSide(ctx.getServerHandler().field_147369_b);
			return null;
		}

	}
}
