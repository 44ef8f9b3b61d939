package cylatec.blocks;

import cylatec.init.MC3CreativeTabs;
import cylatec.tileentity.TileEntityLightAura;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * A block of light crystal. It glows and keeps a light aura (TileEntityLightAura) around itself.
 */
public class LightCrystalBlock extends BlockContainer
{
	/**
	 * Light level 1.0 gives the full 15.
	 */
	public LightCrystalBlock()
	{
		super(Material.field_151576_e);
		this.func_149711_c(2.0F);
		this.func_149715_a(1.0F);
		this.func_149672_a(field_149778_k);
		this.func_149658_d("mc3:lightblock");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityLightAura();
	}
}
