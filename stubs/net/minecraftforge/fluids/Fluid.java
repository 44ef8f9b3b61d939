// Stand-in for Forge's Fluid (the mod loader), not Forge's code. A fluid's name and properties;
// FluidRegistry gives it its id.
package net.minecraftforge.fluids;

import java.util.Locale;

import net.minecraft.block.Block;

public class Fluid
{
	protected final String fluidName;
	protected String unlocalizedName;
	protected int luminosity = 0;
	protected int density = 1000;
	protected int temperature = 295;
	protected int viscosity = 1000;
	protected Block block;
	int fluidID = -1;

	public Fluid(String fluidName)
	{
		this.fluidName = fluidName.toLowerCase(Locale.ENGLISH);
		unlocalizedName = fluidName;
	}

	public Fluid setUnlocalizedName(String unlocalizedName)
	{
		this.unlocalizedName = unlocalizedName;
		return this;
	}

	public Fluid setLuminosity(int luminosity)
	{
		this.luminosity = luminosity;
		return this;
	}

	public Fluid setDensity(int density)
	{
		this.density = density;
		return this;
	}

	public Fluid setTemperature(int temperature)
	{
		this.temperature = temperature;
		return this;
	}

	public Fluid setViscosity(int viscosity)
	{
		this.viscosity = viscosity;
		return this;
	}

	public Fluid setBlock(Block block)
	{
		this.block = block;
		return this;
	}

	public final String getName()
	{
		return fluidName;
	}

	public final int getID()
	{
		return fluidID;
	}

	public String getUnlocalizedName()
	{
		return "fluid." + unlocalizedName;
	}

	public final int getLuminosity()
	{
		return luminosity;
	}

	public final int getDensity()
	{
		return density;
	}

	public final int getTemperature()
	{
		return temperature;
	}

	public final int getViscosity()
	{
		return viscosity;
	}

	public final Block getBlock()
	{
		return block;
	}
}
