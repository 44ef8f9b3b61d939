/*
 * Joins the shared pipe behaviour of BlockPipe to an energy pipe tile entity, passing up only the
 * texture name.
 */
package cylatec.blocks;

import cylatec.tileentity.transport.TileEntityEnergyPipe;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * The energy pipe (TileEntityEnergyPipe).
 */
public class EnergyPipe extends BlockPipe
{
	public EnergyPipe()
	{
		super("mc3:energypipe");
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityEnergyPipe();
	}
}
