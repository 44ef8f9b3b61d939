/*
 * A decorative block with no behaviour of its own; the constructor sets its properties once, with
 * mc3:templecircle as its texture name.
 */
package cylatec.blocks;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * A carved circle of a temple floor.
 */
public class TempleCircle extends Block
{
	public TempleCircle()
	{
		super(Material.field_151576_e);
		this.func_149711_c(3.0F);
		this.func_149752_b(10.0F);
		this.func_149672_a(field_149769_e);
		this.func_149658_d("mc3:templecircle");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
}
