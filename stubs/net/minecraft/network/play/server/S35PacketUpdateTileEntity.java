// Stand-in for the game's S35PacketUpdateTileEntity (Minecraft), not the game's code.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;

public class S35PacketUpdateTileEntity extends Packet
{
	private final int x;
	private final int y;
	private final int z;
	private final NBTTagCompound tag;

	/**
	 * The type argument is dropped in this stub, unlike Minecraft, whose packet keeps it for the
	 * client to read back.
	 */
	public S35PacketUpdateTileEntity(int x, int y, int z, int type, NBTTagCompound tag)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.tag = tag;
	}

	@Override
	public void func_148833_a(INetHandler handler)
	{
		((INetHandlerPlayClient) handler).func_147273_a(this);
	}

	/** func_148856_c, func_148855_d, func_148854_e: the position */
	public int func_148856_c()
	{
		return x;
	}

	public int func_148855_d()
	{
		return y;
	}

	public int func_148854_e()
	{
		return z;
	}

	/** func_148857_g: the data */
	public NBTTagCompound func_148857_g()
	{
		return tag;
	}
}
