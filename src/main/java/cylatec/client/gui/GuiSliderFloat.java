/*
 * GuiSlider turns the mouse position into a fraction from 0 to 1 and calls setFraction, which maps
 * it linearly onto min to max; updateText then shows the value to two decimal places.
 */
package cylatec.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/**
 * A slider for a float from min to max.
 */
@SideOnly(Side.CLIENT)
public class GuiSliderFloat extends GuiSlider
{
	private final float min;
	private final float max;
	public float value;
	
	public GuiSliderFloat(String name, int id, int x, int y, float min, float max, float value)
	{
		super(name, id, x, y);
		this.min = min;
		this.max = max;
		this.value = value;
		// Sets the text now, because GuiSlider only refreshes it when the mouse moves the slider.
		updateText();
	}
	
	@Override
	protected void setFraction(float f)
	{
		// With min 0 and max 2, a fraction of 0.25 gives 0 + 0.25 * 2 = 0.5.
		value = min + f * (max - min);
	}
	
	@Override
	protected String valueText()
	{
		return String.format("%.2f", value);
	}
}
