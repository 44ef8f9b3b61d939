/*
 * A glass block whose properties are set once in the constructor; both overrides answer false
 * unconditionally, and the 2000.0F given to the second setter is far above the 5 or 10 the other
 * blocks here pass it.
 */
package cylatec.blocks;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * Glass that withstands blasts and drops itself when broken.
 */
public class ReinforcedGlass extends Block
{
	public ReinforcedGlass()
	{
		super(Material.field_151592_s);
		this.func_149711_c(10.0F);
		this.func_149752_b(2000.0F);
		this.func_149672_a(field_149778_k);
		this.func_149658_d("mc3:reinforcedglass");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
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
}
