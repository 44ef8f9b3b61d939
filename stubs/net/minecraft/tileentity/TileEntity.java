// Stand-in for the game's TileEntity (Minecraft), not the game's code.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

public class TileEntity
{
	/** Forge: a render box without limits */
	public static final AxisAlignedBB INFINITE_EXTENT_AABB = AxisAlignedBB.func_72330_a(Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);
	private static final Map<String, Class<? extends TileEntity>> nameToClass = new HashMap<String, Class<? extends TileEntity>>();
	private static final Map<Class<? extends TileEntity>, String> classToName = new HashMap<Class<? extends TileEntity>, String>();

	/** worldObj */
	protected World field_145850_b;
	/** xCoord, yCoord, zCoord */
	public int field_145851_c;
	public int field_145848_d;
	public int field_145849_e;
	/** tileEntityInvalid */
	protected boolean field_145846_f;
	/** blockMetadata: -1 until read from the world */
	public int field_145847_g = -1;

	/** addMapping: the id a tile entity class is saved under */
	public static void func_145826_a(Class<? extends TileEntity> type, String id)
	{
		if (nameToClass.containsKey(id)) throw new IllegalArgumentException("Duplicate id: " + id);
		nameToClass.put(id, type);
		classToName.put(type, id);
	}

	/** createAndLoadEntity: a tile entity of the class saved under the tag's id, read from the tag */
	public static TileEntity func_145827_c(NBTTagCompound tag)
	{
		try
		{
			// An unknown id throws here; the game logs a warning and gives null.
			TileEntity te = nameToClass.get(tag.func_74779_i("id")).newInstance();
			te.func_145839_a(tag);
			return te;
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException(e);
		}
	}

	/** getWorldObj */
	public World func_145831_w()
	{
		return field_145850_b;
	}

	/** setWorldObj */
	public void func_145834_a(World world)
	{
		field_145850_b = world;
	}

	/** hasWorldObj */
	public boolean func_145830_o()
	{
		return field_145850_b != null;
	}

	/** readFromNBT */
	public void func_145839_a(NBTTagCompound tag)
	{
		field_145851_c = tag.func_74762_e("x");
		field_145848_d = tag.func_74762_e("y");
		field_145849_e = tag.func_74762_e("z");
	}

	/** writeToNBT: the registered id and the position */
	public void func_145841_b(NBTTagCompound tag)
	{
		String id = classToName.get(getClass());
		if (id == null) throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
		tag.func_74778_a("id", id);
		tag.func_74768_a("x", field_145851_c);
		tag.func_74768_a("y", field_145848_d);
		tag.func_74768_a("z", field_145849_e);
	}

	/** updateEntity: every tick while valid (if canUpdate) */
	public void func_145845_h()
	{
	}

	/** Forge: whether the world ticks this tile entity */
	public boolean canUpdate()
	{
		return true;
	}

	/** getBlockMetadata: read from the world once */
	public int func_145832_p()
	{
		if (field_145847_g == -1) field_145847_g = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
		return field_145847_g;
	}

	/** markDirty: the metadata is read again */
	public void func_70296_d()
	{
		// Only the metadata is read again here; the game's markDirty also marks the chunk changed
		// and updates comparators.
		if (field_145850_b != null) field_145847_g = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
	}

	/** getDescriptionPacket: none by default */
	public Packet func_145844_m()
	{
		return null;
	}

	/** Forge: a description packet arrived on the client */
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
	{
	}

	/** getMaxRenderDistanceSquared */
	@SideOnly(Side.CLIENT)
	public double func_145833_n()
	{
		return 4096.0D;
	}

	/** Forge: whether it is drawn in the render pass */
	public boolean shouldRenderInPass(int pass)
	{
		return pass == 0;
	}

	/** Forge: the box it is drawn in (its block) */
	@SideOnly(Side.CLIENT)
	public AxisAlignedBB getRenderBoundingBox()
	{
		return AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d, field_145849_e, field_145851_c + 1, field_145848_d + 1, field_145849_e + 1);
	}

	/** isInvalid */
	public boolean func_145837_r()
	{
		return field_145846_f;
	}

	/** invalidate */
	public void func_145843_s()
	{
		field_145846_f = true;
	}

	/** validate */
	public void func_145829_t()
	{
		field_145846_f = false;
	}

	/** updateContainingBlockInfo */
	public void func_145836_u()
	{
		field_145847_g = -1;
	}
}
