/*
 * A see-through crystal block: the constructor sets its properties once, and the two overrides
 * below answer false for every block of this type, whatever the world around it holds.
 */
package cylatec.blocks;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * A see-through crystal of red phazon. It glows.
 */
public class RedPhazonCrystal extends Block
{
	public RedPhazonCrystal()
	{
		super(Material.field_151592_s);
		this.func_149711_c(1.0F);
		this.func_149672_a(field_149778_k);
		this.func_149715_a(0.6F);
		this.func_149658_d("mc3:redphazoncrystal");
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
