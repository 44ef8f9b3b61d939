package cylatec.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.resources.I18n;

/**
 * A 150 wide slider; pressing or dragging sets the value from where the mouse is along it. Its
 * text is the translated name and the value.
 */
@SideOnly(Side.CLIENT)
public abstract class GuiSlider extends GuiButton
{
	private final String name;
	/**
	 * Set by a press inside the slider and cleared on release; only while it is set does drawing
	 * follow the mouse.
	 */
	private boolean dragging;
	
	protected GuiSlider(String name, int id, int x, int y)
	{
		super(id, x, y, 150, 20, "");
		this.name = name;
	}
	
	/** Sets the value at the fraction f (0 to 1) of the way from min to max. */
	protected abstract void setFraction(float f);
	
	protected abstract String valueText();
	
	protected void updateText()
	{
		field_146126_j = I18n.func_135052_a(name) + ": " + valueText();
	}
	
	/**
	 * The slider's track is drawn in the disabled look.
	 */
	@Override
	public int func_146114_a(boolean hovered)
	{
		return 0;
	}
	
	@Override
	protected void func_146119_b(Minecraft mc, int mouseX, int mouseY)
	{
		// Called each time the slider is drawn, so the value tracks the mouse only between a press
		// and its release.
		if(dragging)
			setFromMouse(mouseX);
	}
	
	@Override
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY)
	{
		// A press outside the slider or on a disabled one starts no drag.
		if(!super.func_146116_c(mc, mouseX, mouseY))
			return false;
		setFromMouse(mouseX);
		dragging = true;
		return true;
	}
	
	@Override
	public void func_146118_a(int mouseX, int mouseY)
	{
		dragging = false;
	}
	
	/**
	 * The track runs from 4 pixels inside the left edge to 4 inside the right one.
	 */
	private void setFromMouse(int mouseX)
	{
		// Example: slider x 0, mouse x 79: (79 - 4) / 142 ≈ 0.53. Past either end of the track the
		// fraction clamps to 0 or 1.
		setFraction(Math.min(1.0F, Math.max(0.0F, (mouseX - (field_146128_h + 4)) / (float)(field_146120_f - 8))));
		updateText();
	}
}
