// Stand-in for Forge's Fluid (the mod loader), not Forge's code. A fluid's name, light and block;
// its other properties only matter for drawing and flowing, which the stand-in does not do.
package net.minecraftforge.fluids;

import java.util.Locale;

import net.minecraft.block.Block;

public class Fluid
{
	protected final String fluidName;
	protected int luminosity = 0;
	protected Block block;

	public Fluid(String fluidName)
	{
		this.fluidName = fluidName.toLowerCase(Locale.ENGLISH);
	}

	public Fluid setUnlocalizedName(String unlocalizedName)
	{
		return this;
	}

	public Fluid setLuminosity(int luminosity)
	{
		this.luminosity = luminosity;
		return this;
	}

	public Fluid setDensity(int density)
	{
		return this;
	}

	public Fluid setTemperature(int temperature)
	{
		return this;
	}

	public Fluid setViscosity(int viscosity)
	{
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

	public final int getLuminosity()
	{
		return luminosity;
	}

	public final Block getBlock()
	{
		return block;
	}
}
