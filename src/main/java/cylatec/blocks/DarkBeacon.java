/*
 * A glass-material block that gives full light, is not treated as a solid opaque cube, and holds a
 * TileEntityDarkBeacon.
 */
package cylatec.blocks;

import cylatec.init.MC3CreativeTabs;
import cylatec.tileentity.TileEntityDarkBeacon;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * A glowing beacon that keeps a safe zone from the dark around it (TileEntityDarkBeacon).
 */
public class DarkBeacon extends BlockContainer
{
	public DarkBeacon()
	{
		super(Material.field_151592_s);
		this.func_149711_c(3.0F);
		this.func_149715_a(1.0F);
		this.func_149672_a(field_149778_k);
		this.func_149658_d("mc3:darkbeacon");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		// Each placed beacon gets its own new tile entity; the metadata is not used.
		return new TileEntityDarkBeacon();
	}
	
	@Override
	public boolean func_149662_c()
	{
		// Not opaque, so faces of neighbouring blocks behind it still draw.
		return false;
	}
	
	@Override
	public boolean func_149686_d()
	{
		return false;
	}
}
