// Stand-in for the game's GuiContainer (Minecraft's inventory screens), not the game's code. It
// draws nothing itself: drawing the screen draws its background layer, then its foreground layer.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen
{
	/** xSize, ySize */
	protected int field_146999_f = 176;
	protected int field_147000_g = 166;
	/** guiLeft, guiTop */
	protected int field_147003_i;
	protected int field_147009_r;
	/** inventorySlots */
	public Container field_147002_h;

	public GuiContainer(Container container)
	{
		field_147002_h = container;
	}

	/** initGui: centred on the screen; the client player's open container is this screen's */
	@Override
	public void func_73866_w_()
	{
		field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
		field_147003_i = (field_146294_l - field_146999_f) / 2;
		field_147009_r = (field_146295_m - field_147000_g) / 2;
	}

	/** drawScreen */
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		// The game first draws the default background, and also draws slots and items.
		func_146976_a(partialTicks, mouseX, mouseY);
		super.func_73863_a(mouseX, mouseY, partialTicks);
		func_146979_b(mouseX, mouseY);
	}

	/** drawGuiContainerForegroundLayer: relative to the screen's corner */
	protected void func_146979_b(int mouseX, int mouseY)
	{
	}

	/** drawGuiContainerBackgroundLayer */
	protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);
}
