package cylatec.blocks;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.BlockSlab;
import net.minecraft.block.material.Material;

/**
 * A half slab of metal grate; bit 3 of the metadata is the upper half.
 */
public class MetalGrateSlab extends BlockSlab
{
	public MetalGrateSlab()
	{
		super(false, Material.field_151573_f);
		this.func_149711_c(5.0F);
		this.func_149752_b(10.0F);
		this.func_149672_a(field_149777_j);
		this.func_149658_d("mc3:metalgrateblock");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
	
	/**
	 * There is one kind only: the name ignores the metadata.
	 */
	@Override
	public String func_150002_b(int meta)
	{
		return func_149739_a();
	}
	
	/**
	 * Always 0, so the upper-half bit never reaches the dropped item.
	 */
	@Override
	public int func_149692_a(int meta)
	{
		return 0;
	}
}
