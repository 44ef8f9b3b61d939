/*
 * A glowing lamp block; light level 1.0 gives the maximum value of 15, and hardness 0.3 lets it
 * break as fast as glass.
 */
package cylatec.blocks;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * A lamp giving full light.
 */
public class LightSource extends Block
{
	public LightSource()
	{
		super(Material.field_151592_s);
		this.func_149711_c(0.3F);
		this.func_149672_a(field_149778_k);
		this.func_149715_a(1.0F);
		this.func_149658_d("mc3:lightsource");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
}
