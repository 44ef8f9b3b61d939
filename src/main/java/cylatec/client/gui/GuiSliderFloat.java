package cylatec.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.resources.I18n;

/**
 * A 150 wide slider for a float from min to max; pressing or dragging sets value from where the
 * mouse is along it. Its text is the translated name and the value.
 */
@SideOnly(Side.CLIENT)
public class GuiSliderFloat extends GuiButton
{
	private final String name;
	private final float min;
	private final float max;
	public float value;
	private boolean dragging;
	
	public GuiSliderFloat(String name, int id, int x, int y, float min, float max, float value)
	{
		super(id, x, y, 150, 20, "");
		this.name = name;
		this.min = min;
		this.max = max;
		this.value = value;
		updateText();
	}
	
	private void updateText()
	{
		field_146126_j = I18n.func_135052_a(name) + ": " + String.format("%.2f", value);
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
		if(dragging)
			setFromMouse(mouseX);
	}
	
	@Override
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY)
	{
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
		float f = Math.min(1.0F, Math.max(0.0F, (mouseX - (field_146128_h + 4)) / (float)(field_146120_f - 8)));
		value = min + f * (max - min);
		updateText();
	}
}
