package cylatec.blocks;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.BlockFalling;
import net.minecraft.block.material.Material;

/**
 * The sand of the dark world; it falls like sand.
 */
public class DarkSand extends BlockFalling
{
	public DarkSand()
	{
		// A falling block: it drops when nothing holds it up.
		super(Material.field_151595_p);
		this.func_149711_c(0.5F);
		this.func_149672_a(field_149776_m);
		this.func_149658_d("mc3:darksand");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
}
