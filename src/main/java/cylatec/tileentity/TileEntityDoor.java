package cylatec.tileentity;

import cylatec.blocks.Door;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

/**
 * A door's shield. The block's metadata is the door type, which decides what shot opens it. An
 * open door lets everything through and shuts again once it has stood open for CLOSE_TICKS and
 * nothing is inside it.
 */
public class TileEntityDoor extends TileEntity
{
	public static final int CLOSE_TICKS = 100;
	
	public boolean open;
	private int openTicks;
	
	/**
	 * True when a shot of this damage type carries every bit the door type asks for.
	 */
	public boolean canOpen(int damageType)
	{
		int mask = Door.getOpenMask(func_145832_p());
		// Every bit of the mask is needed. With mask 0110, damage 0111 opens the door and 0100
		// does not. A mask of 0 lets any shot open it.
		return (damageType & mask) == mask;
	}
	
	public void open(EntityLivingBase opener)
	{
		open = true;
		// The count restarts, so a door opened again stays open for the full time.
		openTicks = 0;
		field_145850_b.func_72908_a(field_145851_c + 0.5D, field_145848_d + 0.5D, field_145849_e + 0.5D, "mc3:door-open", 1.0F, 1.0F);
		changed();
	}
	
	public void close()
	{
		open = false;
		openTicks = 0;
		field_145850_b.func_72908_a(field_145851_c + 0.5D, field_145848_d + 0.5D, field_145849_e + 0.5D, "mc3:door-close", 1.0F, 1.0F);
		changed();
	}
	
	private void changed()
	{
		func_70296_d();
		// Saves the change and sends the new state to the clients.
		field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
	}
	
	@Override
	public void func_145845_h()
	{
		// Only the server counts. Once past CLOSE_TICKS, the door is checked every tick and shuts
		// on the first tick the space is empty.
		if (open && !field_145850_b.field_72995_K && ++openTicks >= CLOSE_TICKS)
		{
			// The box is exactly the door's own block.
			AxisAlignedBB box = AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d, field_145849_e, field_145851_c + 1, field_145848_d + 1, field_145849_e + 1);
			if (field_145850_b.func_72872_a(EntityLivingBase.class, box).isEmpty())
				close();
		}
	}
	
	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		// Missing keys read as false and 0, so a tag without them loads as a closed door.
		open = tag.func_74767_n("Open");
		openTicks = tag.func_74762_e("OpenTicks");
	}
	
	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		tag.func_74757_a("Open", open);
		tag.func_74768_a("OpenTicks", openTicks);
	}
	
	@Override
	public Packet func_145844_m()
	{
		NBTTagCompound tag = new NBTTagCompound();
		// Only the open state goes to clients; the tick count stays on the server.
		tag.func_74757_a("Open", open);
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 3, tag);
	}
	
	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
	{
		open = pkt.func_148857_g().func_74767_n("Open");
		// The block is redrawn with its new state.
		field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
	}
}
