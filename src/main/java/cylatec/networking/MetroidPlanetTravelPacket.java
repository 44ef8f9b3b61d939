package cylatec.networking;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import cylatec.api.MetroidGalaxyRegistry;
import cylatec.entity.item.EntityMetroidShip;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Client-to-server choice of a destination on the ship screen, by its MetroidGalaxyRegistry index.
 * Only a player riding his own ship travels, and the ship goes with him.
 */
public class MetroidPlanetTravelPacket implements IMessage
{

	private int element;

	public MetroidPlanetTravelPacket(){}

	public MetroidPlanetTravelPacket(int element)
	{
		this.element = element;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		element = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(element);
	}

	/**
	 * The player leaves the ship, the element moves him, and a ship with the old one's data
	 * (owner, id, upgrades, version) takes him aboard where he arrived. The client mounts it too
	 * (setPlayerToMount), as the new ship may reach it before or after the player. When the
	 * element cannot take him, he boards the old ship again.
	 */
	public void handleServerSide(EntityPlayerMP player)
	{
		// A player who is not on a ship sends nothing that is used.
		if(!(player.field_70154_o instanceof EntityMetroidShip))
			return;
		EntityMetroidShip ship = (EntityMetroidShip)player.field_70154_o;
		if(!ship.belongsToPlayer(player))
			return;
		// He leaves the ship first, so the element moves him on his own.
		player.func_70078_a(null);
		if(!MetroidGalaxyRegistry.getElement(element).travel(player))
		{
			// Travel failed, so he stays where he was, back on his ship.
			player.func_70078_a(ship);
			return;
		}
		NBTTagCompound tag = new NBTTagCompound();
		// The data is saved before the old ship is removed, so the new ship carries it on.
		ship.func_70014_b(tag);
		// The old ship is removed so only one copy of it exists.
		ship.func_70106_y();
		// After travel the player's world is the one he arrived in.
		EntityMetroidShip arrived = new EntityMetroidShip(player.field_70170_p);
		arrived.func_70037_a(tag);
		// It is placed at the player's position, facing his way, with pitch 0.
		arrived.func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, 0.0F);
		arrived.setPlayerToMount(player);
		player.field_70170_p.func_72838_d(arrived);
		// Mounting comes last, once the new ship is in the world.
		player.func_70078_a(arrived);
	}

	public static class Handler implements IMessageHandler<MetroidPlanetTravelPacket, IMessage>
	{

		@Override
		public IMessage onMessage(MetroidPlanetTravelPacket message, MessageContext ctx)
		{
			if(FMLCommonHandler.instance().getEffectiveSide().isServer())
				message.handleServerSide(ctx.getServerHandler().field_147369_b);
			return null;
		}

	}
}
