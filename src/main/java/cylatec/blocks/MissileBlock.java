package cylatec.blocks;

import cylatec.api.block.IBlockDamagable;
import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.world.World;

/**
 * A block nothing breaks but a missile hit: it cannot be mined and withstands blasts, and a shot
 * whose damage type has a missile bit destroys it.
 */
public class MissileBlock extends Block implements IBlockDamagable
{
	/** The missile and super missile damage type bits. */
	public static final int MISSILES = 2 | 512;
	
	/**
	 * Unbreakable and blast-proof; damaged() is the only way to remove it.
	 */
	public MissileBlock()
	{
		super(Material.field_151576_e);
		this.func_149722_s();
		this.func_149752_b(6000000.0F);
		this.func_149672_a(field_149769_e);
		this.func_149658_d("mc3:missileblock");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
	
	/**
	 * Any shot whose damage type carries bit 2 or 512 (mask 514) destroys the block without a
	 * drop. Other shots do nothing.
	 */
	@Override
	public void damaged(World world, int x, int y, int z, int damageType)
	{
		if ((damageType & MISSILES) != 0)
			world.func_147480_a(x, y, z, false);
	}
}
