/*
 * Sets darkRes to 10 in MC3Data for living entities within a sphere of radius 5.5 times size
 * around the block centre, and heals players inside by 0.01 each tick. size moves toward 1 by 0.05
 * a tick while mode is above zero and toward 0 while mode is zero, and prevSize keeps the value
 * from before each step. All three fields are saved to NBT and carried in the description packet.
 */
package cylatec.tileentity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.MC3Data;
import cylatec.utils.Util;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

public class TileEntityLightAura extends TileEntity {

	@SideOnly(Side.CLIENT)
	@Override
	public boolean shouldRenderInPass(int pass) {
		return pass == 0;
	}
    @Override
    public boolean canUpdate() {
        return true;
    }

    public byte mode = 1;
    public float size = 1.0F;
    public float prevSize = 1.0F;
    @Override
    public void func_145845_h() {
    	// At size zero or below, nothing is affected.
    	if (size > 0.0F) {
	    	double x = (double)field_145851_c + 0.5D;
	    	double y = (double)field_145848_d + 0.5D;
	    	double z = (double)field_145849_e + 0.5D;
	    	// The query is a cube of half-width 5.5 * size that the distance check below trims to
	    	// a sphere; size 1 gives a radius of 5.5 blocks.
	    	List<EntityLivingBase> list = field_145850_b.func_72872_a(EntityLivingBase.class, AxisAlignedBB.func_72330_a(x - (5.5D * size), y - (5.5D * size), z - (5.5D * size), x + (5.5D * size), y + (5.5D * size), z + (5.5D * size)));
	    	for (EntityLivingBase entity : list) {
	    		if (entity.func_70011_f(x,y,z) <= (5.5D * size)) {
	    			// Assigning rather than adding holds darkRes at 10 for as long as an entity
	    			// stays inside.
	    			MC3Data.get(entity).darkRes = 10;
	    			// Heal player
	    			if (entity instanceof EntityPlayer)
	    				Util.addHealth((EntityPlayer)entity, 0.01F);
	    		}
	    	}
    	}
    	prevSize = size;
    	// The double step is narrowed to float by +=. A negative mode changes nothing, and from
    	// 1.0 with mode 0 it takes about 20 ticks to reach zero.
    	if (size < 1.0F && mode > 0) size += 0.05D;
    	if (size > 0.0F && mode == 0) size -= 0.050D;
    }
    @SideOnly(Side.CLIENT)
    public AxisAlignedBB getRenderBoundingBox() {
        // Bounds span 11 blocks on each axis, from 5 below to 6 above the block coordinates,
        // covering the 5.5 radius around the centre at size 1.
        return AxisAlignedBB.func_72330_a(field_145851_c - 5, field_145848_d - 5, field_145849_e - 5, field_145851_c + 6, field_145848_d + 6, field_145849_e + 6);
    }
    @SideOnly(Side.CLIENT)
    public double func_145833_n() {
    	return 65536D;
    }

    /**
     * Sync tile entity data
     */
	public Packet func_145844_m() {
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74776_a("size", this.size);
		tag.func_74776_a("prevSize", this.prevSize);
		tag.func_74774_a("mode", this.mode);

		return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 3, tag);
	}

	/** Called when a packet from the server arrives on the client
	 * @param pkt
	 */
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
		// A packet has arrived on the client, update stored data
		NBTTagCompound tag = pkt.func_148857_g();
		// The client replaces all three fields with the server's values.
		this.size = tag.func_74760_g("size");
		this.prevSize = tag.func_74760_g("prevSize");
		this.mode = tag.func_74771_c("mode");
	}
	@Override
	public void func_145841_b(NBTTagCompound tag) {
		super.func_145841_b(tag);
		tag.func_74776_a("size", this.size);
		tag.func_74776_a("prevSize", this.prevSize);
		tag.func_74774_a("mode", this.mode);
	}
    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
		this.size = tag.func_74760_g("size");
		this.prevSize = tag.func_74760_g("prevSize");
		this.mode = tag.func_74771_c("mode");
    }
}
