package cylatec.tileentity;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

/**
 * Remembers the block (and metadata) that its own block is made to look like. Stone until a
 * player sets another.
 */
public class TileEntityImitation extends TileEntity
{
	/**
	 * A block not yet set looks like stone.
	 */
	private Block imitated = Blocks.field_150348_b;
	private int imitatedMeta;
	
	public void setImitated(Block block, int meta)
	{
		imitated = block;
		imitatedMeta = meta;
		func_70296_d();
		// Saves the change and sends the new look to the clients.
		field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
	}
	
	/**
	 * Takes the look of the block the player holds; false when the player holds no block.
	 */
	public boolean imitateHeld(EntityPlayer player)
	{
		ItemStack held = player.func_70694_bm();
		if (held == null || !(held.func_77973_b() instanceof ItemBlock))
			return false;
		// Only the server changes the look, but both sides return true so the click counts as
		// handled.
		if (!field_145850_b.field_72995_K)
			setImitated(Block.func_149634_a(held.func_77973_b()), held.func_77973_b().func_77647_b(held.func_77960_j()));
		return true;
	}
	
	@Override
	public boolean canUpdate()
	{
		return false;
	}
	
	/**
	 * This is shared by loading and by the update packet, so it must read exactly what writeData
	 * writes.
	 */
	public void readData(NBTTagCompound tag)
	{
		// An id no block answers to (0 is air) keeps the look as it was.
		Block block = Block.func_149729_e(tag.func_74762_e("Imitated"));
		if (block != Blocks.field_150350_a)
			imitated = block;
		// A missing key reads as metadata 0.
		imitatedMeta = tag.func_74762_e("ImitatedMeta");
	}
	
	public void writeData(NBTTagCompound tag)
	{
		tag.func_74768_a("Imitated", Block.func_149682_b(imitated));
		tag.func_74768_a("ImitatedMeta", imitatedMeta);
	}
	
	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		readData(tag);
	}
	
	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		writeData(tag);
	}
	
	@Override
	public Packet func_145844_m()
	{
		NBTTagCompound tag = new NBTTagCompound();
		// The same data goes in the update packet, so clients see the look when the block loads.
		writeData(tag);
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 3, tag);
	}
	
	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
	{
		readData(pkt.func_148857_g());
		// The block is redrawn with its new look.
		field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
	}
}
