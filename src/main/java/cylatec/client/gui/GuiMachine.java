package cylatec.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * A machine's screen: its texture (mc3:textures/gui/<name>.png) with the slots, the machine's name
 * as the title (translated unless the machine was named), the player's inventory below, and the
 * machine's bar, which the subclass draws.
 */
@SideOnly(Side.CLIENT)
public abstract class GuiMachine extends GuiContainer
{
	private final IInventory machine;
	private final ResourceLocation texture;
	
	public GuiMachine(Container container, IInventory machine, String texture)
	{
		super(container);
		this.machine = machine;
		// Resolves to mc3:textures/gui/<texture>.png.
		this.texture = new ResourceLocation("mc3", "textures/gui/" + texture + ".png");
	}
	
	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		// A named machine shows its name as it is; otherwise the name is a translation key. The
		// title is centred on the screen's width.
		String name = machine.func_145818_k_() ? machine.func_145825_b() : I18n.func_135052_a(machine.func_145825_b());
		field_146289_q.func_78276_b(name, field_146999_f / 2 - field_146289_q.func_78256_a(name) / 2, 6, 4210752);
		// The inventory label sits 94 pixels above the bottom of the screen.
		field_146289_q.func_78276_b(I18n.func_135052_a("container.inventory"), 8, field_147000_g - 94, 4210752);
	}
	
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		// Reset to white so no colour left by earlier drawing tints the texture.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		field_146297_k.func_110434_K().func_110577_a(texture);
		func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
		// Drawn after the background with its texture still bound, so the bar lies on top and
		// comes from the same image.
		drawBar();
	}
	
	/**
	 * Draws the machine's bar from the texture's right part (x 176 on).
	 */
	protected abstract void drawBar();
}
