/*
 * The laser half of a two-block machine whose other half, MiningLaserBlock, sits one below.
 * Placing it stores the placer's UUID in the laser's tile entity. Breaking the laser clears the
 * block below, but only when that block is the mining laser part, so an unrelated block there is
 * left alone.
 */
package cylatec.blocks;

import cylatec.init.MC3Blocks;
import cylatec.init.MC3CreativeTabs;
import cylatec.tileentity.TileEntityMiningLaser;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * The mining laser (TileEntityMiningLaser), standing on its part (MiningLaserBlock) directly below;
 * MiningLaserItem places both. The laser remembers who placed it, and takes its part along when it
 * goes.
 */
public class MiningLaser extends BlockContainer
{
	public MiningLaser()
	{
		super(Material.field_151573_f);
		this.func_149711_c(3.5F);
		this.func_149672_a(field_149777_j);
		this.func_149658_d("mc3:mininglaser");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityMiningLaser();
	}
	
	@Override
	public int func_149645_b()
	{
		// -1 turns off normal block rendering for the laser.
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
	
	/**
	 * The cast assumes the tile entity is already present. It keeps the placer's UUID rather than
	 * the entity, so the reference holds after that entity leaves the world.
	 */
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
		((TileEntityMiningLaser)world.func_147438_o(x, y, z)).placer = placer.func_110124_au();
	}
	
	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
	{
		super.func_149749_a(world, x, y, z, block, meta);
		// Checked so that only the laser's own part is removed; setting it to air spawns no drop.
		if (world.func_147439_a(x, y - 1, z) == MC3Blocks.miningLaserBlock)
			world.func_147468_f(x, y - 1, z);
	}
}
