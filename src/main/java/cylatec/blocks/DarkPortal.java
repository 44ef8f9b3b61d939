package cylatec.blocks;

import java.util.Random;

import cylatec.api.VisorType;
import cylatec.api.block.IBlockLockable;
import cylatec.api.data.LockType;
import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * A portal that dark (and annihilator) shots open. The shot sets bit 0 of the metadata and
 * schedules this block's tick after tickRate; while the bit is set the portal lets everything
 * through, and that tick shuts it again, keeping bits 1 to 3. It cannot be broken by hand.
 */
public class DarkPortal extends Block implements IBlockLockable
{
	public DarkPortal()
	{
		this("mc3:darkportal");
	}
	
	/**
	 * Subclasses pass their own texture and keep the open and shut logic.
	 */
	protected DarkPortal(String texture)
	{
		super(Material.field_151567_E);
		// Unbreakable by hand, and the huge resistance keeps blasts from removing it.
		this.func_149722_s();
		this.func_149752_b(6000000.0F);
		this.func_149715_a(0.75F);
		this.func_149672_a(field_149778_k);
		this.func_149658_d(texture);
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
	
	public static boolean isOpen(int meta)
	{
		return (meta & 1) != 0;
	}
	
	/**
	 * How long a shot keeps the portal open.
	 */
	@Override
	public int func_149738_a(World world)
	{
		// 100 ticks, five seconds at 20 ticks a second.
		return 100;
	}
	
	@Override
	public void func_149674_a(World world, int x, int y, int z, Random random)
	{
		int meta = world.func_72805_g(x, y, z);
		// & 14 clears bit 0 and keeps bits 1 to 3, so meta 7 becomes 6. Flag 3 updates neighbours
		// and sends the change to clients.
		if (isOpen(meta))
			world.func_72921_c(x, y, z, meta & 14, 3);
	}
	
	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		// No box means nothing collides, so entities pass through while it is open.
		return isOpen(world.func_72805_g(x, y, z)) ? null : super.func_149668_a(world, x, y, z);
	}
	
	/**
	 * A shut portal is a target.
	 */
	@Override
	public LockType onLock(EntityPlayer player, VisorType visor, int x, int y, int z)
	{
		// An open portal refuses the lock, so the lock-on search skips it until it shuts.
		return isOpen(player.field_70170_p.func_72805_g(x, y, z)) ? LockType.NONE : LockType.NORMAL;
	}
}
