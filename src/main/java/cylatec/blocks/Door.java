package cylatec.blocks;

import java.util.List;

import cylatec.api.VisorType;
import cylatec.api.block.IBlockLockable;
import cylatec.api.data.LockType;
import cylatec.init.MC3CreativeTabs;
import cylatec.tileentity.TileEntityDoor;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * A door with a shield (TileEntityDoor) that the right shot opens; the metadata is the door type.
 * While open it lets everything through. A shut door is a target.
 */
public class Door extends BlockContainer implements IBlockLockable
{
	/** The door types by metadata; DoorItem names its subtypes after them. */
	public static final String[] TYPES = {"blue", "missile", "ice", "wave", "plasma", "dark", "light", "annihilator"};
	
	/**
	 * The damage type bits a shot needs to open each type (see the bolts' damageType): blue opens
	 * to any shot.
	 */
	private static final int[] OPEN_MASKS = {0, 2, 64, 256, 128, 1024, 2048, 3072};
	
	/**
	 * Door type and shield state live in metadata and the tile entity, so one block serves all
	 * eight types.
	 */
	public Door()
	{
		super(Material.field_151573_f);
		this.func_149711_c(5.0F);
		// A resistance this high keeps blasts from breaking doors.
		this.func_149752_b(2000.0F);
		this.func_149672_a(field_149777_j);
		this.func_149658_d("mc3:door");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
	
	/**
	 * Masking with 7 keeps the index within the eight entries for any metadata; e.g. meta 9 reads
	 * entry 1, the missile mask 2.
	 */
	public static int getOpenMask(int meta)
	{
		return OPEN_MASKS[meta & 7];
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityDoor();
	}
	
	/**
	 * With no box, an open door lets entities walk through. A shut door, or one with no door tile
	 * entity, keeps the full block box.
	 */
	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		TileEntity tile = world.func_147438_o(x, y, z);
		return tile instanceof TileEntityDoor && ((TileEntityDoor)tile).open ? null : super.func_149668_a(world, x, y, z);
	}
	
	/**
	 * Not opaque, so faces next to the door still render and its open state can show.
	 */
	@Override
	public boolean func_149662_c()
	{
		return false;
	}
	
	/**
	 * The dropped item keeps the door type (bits 0 to 2), so breaking a plasma door gives a plasma
	 * door.
	 */
	@Override
	public int func_149692_a(int meta)
	{
		return meta & 7;
	}
	
	@Override
	public void func_149666_a(Item item, CreativeTabs tab, List list)
	{
		for (int i = 0; i < TYPES.length; i++)
			list.add(new ItemStack(item, 1, i));
	}
	
	/**
	 * Only a shut door can be locked onto; open doors and spots without a door tile entity give
	 * NONE.
	 */
	@Override
	public LockType onLock(EntityPlayer player, VisorType visor, int x, int y, int z)
	{
		TileEntity tile = player.field_70170_p.func_147438_o(x, y, z);
		return tile instanceof TileEntityDoor && !((TileEntityDoor)tile).open ? LockType.NORMAL : LockType.NONE;
	}
}
