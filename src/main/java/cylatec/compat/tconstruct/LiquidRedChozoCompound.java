package cylatec.compat.tconstruct;

import net.minecraft.block.material.Material;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.minecraftforge.fluids.Fluid;

/**
 * Molten red chozo compound as a block in the world (TConstruct compat).
 */
public class LiquidRedChozoCompound extends BlockFluidClassic
{
	public LiquidRedChozoCompound(Fluid fluid, Material material)
	{
		super(fluid, material);
		// The block's texture name in the mc3 domain, used for its icon.
		func_149658_d("mc3:liquid_redchozocompound");
	}
}
