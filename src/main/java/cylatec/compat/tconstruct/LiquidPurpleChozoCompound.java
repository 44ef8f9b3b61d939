package cylatec.compat.tconstruct;

import net.minecraft.block.material.Material;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.minecraftforge.fluids.Fluid;

/**
 * Molten purple chozo compound as a block in the world (TConstruct compat).
 */
public class LiquidPurpleChozoCompound extends BlockFluidClassic
{
	public LiquidPurpleChozoCompound(Fluid fluid, Material material)
	{
		super(fluid, material);
		// The block's texture name in the mc3 domain, used for its icon.
		func_149658_d("mc3:liquid_purplechozocompound");
	}
}
