/*
 * A glass-material block that is not an opaque full cube and drops no item when broken.
 */
package cylatec.blocks;

import java.util.Random;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * Glass of the dark world; like glass, it breaks to nothing.
 */
public class DarkGlass extends Block
{
	public DarkGlass()
	{
		super(Material.field_151592_s);
		this.func_149711_c(0.3F);
		this.func_149672_a(field_149778_k);
		this.func_149658_d("mc3:darkglass");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
	
	@Override
	public boolean func_149662_c()
	{
		// Not opaque, so faces of blocks behind it still render.
		return false;
	}
	
	@Override
	public boolean func_149686_d()
	{
		return false;
	}
	
	@Override
	public int func_149745_a(Random random)
	{
		// Zero items drop, however it is broken.
		return 0;
	}
}
