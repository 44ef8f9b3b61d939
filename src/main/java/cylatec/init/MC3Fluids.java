package cylatec.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

/**
 * The mod's fluids and their blocks. Null until init has run.
 */
public class MC3Fluids
{
	/** Molten phazon; it glows. */
	public static Fluid liquidPhazon;
	/** The water of the dark world. */
	public static Fluid darkWater;
	
	/**
	 * The fluid blocks placed in the world; null until init.
	 */
	public static Block phazonBlock;
	public static Block waterDark;
	
	/**
	 * Call once at load time. Each fluid is registered before its block is made, since the block
	 * reads the fluid's values.
	 */
	public static void init()
	{
		// Density 3000 and viscosity 6000 make it heavier and slower than water's defaults of
		// 1000. The temperature is in kelvin.
		liquidPhazon = new Fluid("phazon").setLuminosity(10).setDensity(3000).setViscosity(6000).setTemperature(1300).setUnlocalizedName("liquidphazon");
		FluidRegistry.registerFluid(liquidPhazon);
		// Lava material, so entities inside it are treated as in lava.
		phazonBlock = MC3Blocks.addBlock(new BlockFluidClassic(liquidPhazon, Material.field_151587_i).func_149658_d("mc3:liquid_phazon"), "liquidphazon");
		liquidPhazon.setBlock(phazonBlock);
		
		// Fluid names are registry keys. Dark water keeps the default values.
		darkWater = new Fluid("darkwater").setUnlocalizedName("darkwater");
		FluidRegistry.registerFluid(darkWater);
		// Water material: entities swim in it as in water.
		waterDark = MC3Blocks.addBlock(new BlockFluidClassic(darkWater, Material.field_151586_h).func_149658_d("mc3:dark_water"), "darkwater");
		darkWater.setBlock(waterDark);
	}
}
