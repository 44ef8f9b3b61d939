/*
 * A plain wood building block with no behaviour of its own; the constructor only sets its
 * hardness, sound, texture and creative tab.
 */
package cylatec.blocks;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * Wood of a dead tree.
 */
public class DeadWood extends Block
{
	public DeadWood()
	{
		super(Material.field_151575_d);
		this.func_149711_c(2.0F);
		this.func_149672_a(field_149766_f);
		this.func_149658_d("mc3:deadwood");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
}
