// Stand-in for Forge's BlockFluidClassic (the mod loader), not Forge's code. The block of a fluid:
// it takes its light from the fluid's luminosity. The stand-in's fluid blocks stay where they are
// put (no flowing).
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class BlockFluidClassic extends Block
{
	public BlockFluidClassic(Fluid fluid, Material material)
	{
		super(material);
		func_149715_a(fluid.getLuminosity() / 15F);
	}
}
