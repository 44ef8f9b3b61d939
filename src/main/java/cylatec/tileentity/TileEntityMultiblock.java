/*
 * Stores the position of a multiblock's parent tile as an offset from this tile's own coordinates
 * and looks the parent up in the world when asked. The offsets are saved and loaded with the
 * tile's NBT and also sent in its update packet. Both paths go through readData and writeData
 * under offX, offY and offZ.
 */
package cylatec.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class TileEntityMultiblock extends TileEntity
{
	private int oX;
	private int oY;
	private int oZ;

	/**
	 * This tile's coordinates must already be set. For a tile at (10, 64, 10) and a parent at (12,
	 * 64, 9), the offsets become 2, 0 and -1.
	 */
	public void setParent(int x, int y, int z) {
		oX = x - field_145851_c;
		oY = y - field_145848_d;
		oZ = z - field_145849_e;
	}
	
	public int[] getParentCoords() {
		return new int[]{field_145851_c + oX, field_145848_d + oY, field_145849_e + oZ};
	}

	/**
	 * The offsets start at zero, so before setParent, or after loading a tag without these keys,
	 * this looks up this tile's own position.
	 */
	public TileEntity getParent() {
		return field_145850_b.func_147438_o(field_145851_c + oX, field_145848_d + oY, field_145849_e + oZ);
	}
	
	public void readData(NBTTagCompound tag) {
		oX = tag.func_74762_e("offX");
		oY = tag.func_74762_e("offY");
		oZ = tag.func_74762_e("offZ");
	}
	
	public void writeData(NBTTagCompound tag) {
		tag.func_74768_a("offX", oX);
		tag.func_74768_a("offY", oY);
		tag.func_74768_a("offZ", oZ);
	}
	
	@Override
	public void func_145839_a(NBTTagCompound tag) {
		super.func_145839_a(tag);
		readData(tag);
	}

	@Override
	public void func_145841_b(NBTTagCompound tag) {
		super.func_145841_b(tag);		
		writeData(tag);
	}

	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
	{
		NBTTagCompound tag = pkt.func_148857_g();

		readData(tag);
	}

	@Override
	public Packet func_145844_m()
	{
		NBTTagCompound tag = new NBTTagCompound();
		
		writeData(tag);

		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 3, tag);
	}
}
