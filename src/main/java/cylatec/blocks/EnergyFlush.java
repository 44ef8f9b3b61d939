/*
 * A block whose only behaviour is the tile entity it creates, so all handling of the energy it
 * takes in lives in TileEntityEnergyFlush.
 */
package cylatec.blocks;

import cylatec.init.MC3CreativeTabs;
import cylatec.tileentity.TileEntityEnergyFlush;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Swallows all energy given to it (TileEntityEnergyFlush).
 */
public class EnergyFlush extends BlockContainer
{
	public EnergyFlush()
	{
		super(Material.field_151573_f);
		this.func_149711_c(3.5F);
		this.func_149672_a(field_149777_j);
		this.func_149658_d("mc3:energyflush");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		// A new tile entity for every placed block; the metadata is ignored, so all flush blocks
		// act alike.
		return new TileEntityEnergyFlush();
	}
}
