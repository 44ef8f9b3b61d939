/*
 * The lower part of the mining laser: it has no creative tab, cannot be mined, resists blasts,
 * renders nothing by itself and drops nothing. On the server, a neighbour change calls the tile
 * entity's getMiningLaser and ignores its result, so any lookup of the laser above happens inside
 * that call.
 */
package cylatec.blocks;

import java.util.Random;

import cylatec.tileentity.TileEntityMiningLaserBlock;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * The mining laser's part below it (TileEntityMiningLaserBlock). It cannot be mined, drops
 * nothing, and removes itself when a neighbour changes and its laser is gone.
 */
public class MiningLaserBlock extends BlockContainer
{
	public MiningLaserBlock()
	{
		super(Material.field_151573_f);
		// Unbreakable sets hardness to -1, which stops mining in survival.
		this.func_149722_s();
		// This value is multiplied by three into blast resistance, far above what explosions
		// overcome.
		this.func_149752_b(6000000.0F);
		this.func_149672_a(field_149777_j);
		this.func_149658_d("mc3:mininglaser");
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityMiningLaserBlock();
	}
	
	@Override
	public int func_149645_b()
	{
		return -1;
	}
	
	@Override
	public boolean func_149662_c()
	{
		return false;
	}
	
	@Override
	public boolean func_149686_d()
	{
		return false;
	}
	
	@Override
	public void func_149695_a(World world, int x, int y, int z, Block neighbour)
	{
		TileEntity tile = world.func_147438_o(x, y, z);
		// The return value is not used; the call is made only for what the tile entity does inside
		// it.
		if (!world.field_72995_K && tile instanceof TileEntityMiningLaserBlock)
			((TileEntityMiningLaserBlock)tile).getMiningLaser();
	}
	
	@Override
	public Item func_149650_a(int meta, Random random, int fortune)
	{
		return null;
	}
}
