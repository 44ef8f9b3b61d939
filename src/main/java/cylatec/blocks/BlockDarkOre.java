package cylatec.blocks;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * An ore of the dark world; it drops itself. The number is the pickaxe level needed to mine it
 * (MC3Blocks sets the texture).
 */
public class BlockDarkOre extends Block
{
	public BlockDarkOre(int harvestLevel)
	{
		super(Material.field_151576_e);
		this.func_149711_c(3.0F);
		this.func_149752_b(5.0F);
		this.func_149672_a(field_149769_e);
		// 0 is wood, 1 stone, 2 iron, 3 diamond; a lesser pickaxe breaks it with no drop.
		this.setHarvestLevel("pickaxe", harvestLevel);
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
}
