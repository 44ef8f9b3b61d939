/*
 * This slider maps the fraction onto min to max like the float slider, but rounds the result to a
 * whole number, so both min and max can be reached.
 */
package cylatec.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/**
 * A slider for a whole number from min to max.
 */
@SideOnly(Side.CLIENT)
public class GuiSliderInt extends GuiSlider
{
	private final int min;
	private final int max;
	public int value;
	
	public GuiSliderInt(String name, int id, int x, int y, int min, int max, int value)
	{
		super(name, id, x, y);
		this.min = min;
		this.max = max;
		this.value = value;
		updateText();
	}
	
	@Override
	protected void setFraction(float f)
	{
		// With min 0 and max 10, a fraction of 0.34 gives 3.4, which Math.round turns into 3,
		// while 0.35 gives 3.5, which rounds to 4.
		value = Math.round(min + f * (max - min));
	}
	
	@Override
	protected String valueText()
	{
		return String.valueOf(value);
	}
}
