/*
 * Defines a block with no behaviour of its own: the constructor sets every property once,
 * including the texture name mc3:phazonmushroomblock and the mod's blocks creative tab.
 */
package cylatec.blocks;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * The flesh of a giant phazon mushroom. It glows.
 */
public class PhazonMushroomBlock extends Block
{
	public PhazonMushroomBlock()
	{
		super(Material.field_151575_d);
		this.func_149711_c(0.2F);
		this.func_149672_a(field_149766_f);
		this.func_149715_a(0.5F);
		this.func_149658_d("mc3:phazonmushroomblock");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
}
