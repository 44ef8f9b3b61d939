package cylatec.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.resources.I18n;

/**
 * The button the tick handler adds to the game's options screen; it opens the mod's options over
 * that screen.
 */
@SideOnly(Side.CLIENT)
public class GUIOptionsButton extends GuiButton
{
	public GUIOptionsButton()
	{
		// Id 100, 150 by 20 pixels, starting at 0,0.
		super(100, 0, 0, 150, 20, I18n.func_135052_a("options.mc3.options"));
	}
	
	/**
	 * Opens the options inside the hit test and returns false, so the options screen itself does
	 * nothing with the press.
	 */
	@Override
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY)
	{
		// The current screen is passed in, so the options open over it.
		if(super.func_146116_c(mc, mouseX, mouseY))
			mc.func_147108_a(new GuiMetroidOptions(mc.field_71462_r, mc.field_71474_y));
		// Always false, so the options screen never handles the press itself.
		return false;
	}
}
