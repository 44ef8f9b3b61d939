package cylatec.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

/**
 * A placed dark mob head: which head it is (the item damage: 0 dark skeleton, 1 dark wither
 * skeleton, 2 dark zombie, 3 dark creeper) and, on the floor, its turn in sixteenths of a circle.
 */
public class TileEntityMetroidSkull extends TileEntity
{
	private int skullType;
	private int rotation;
	
	public int getSkullType()
	{
		return skullType;
	}
	
	public void setSkullType(int type)
	{
		skullType = type;
	}
	
	public void setRotation(int rotation)
	{
		// Keeps only the low four bits, so 16 wraps to 0 and -1 becomes 15; the turn always fits
		// the byte it is saved as.
		this.rotation = rotation & 15;
	}
	
	/**
	 * A placed head has no work to do each tick.
	 */
	@Override
	public boolean canUpdate()
	{
		return false;
	}
	
	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		skullType = tag.func_74771_c("SkullType");
		rotation = tag.func_74771_c("Rot");
	}
	
	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		// Both values are written as single bytes, so a skull type must stay within byte range to
		// read back the same.
		tag.func_74774_a("SkullType", (byte)skullType);
		tag.func_74774_a("Rot", (byte)rotation);
	}
	
	@Override
	public Packet func_145844_m()
	{
		// The update packet carries exactly what a save writes, and onDataPacket loads it back the
		// same way, so the client sees the saved type and turn.
		NBTTagCompound tag = new NBTTagCompound();
		func_145841_b(tag);
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 4, tag);
	}
	
	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
	{
		func_145839_a(pkt.func_148857_g());
	}
}
