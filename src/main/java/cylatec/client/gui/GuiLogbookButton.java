/*
 * A GuiButton drawn as a resizable frame of 8-pixel tiles from the mc3 logbook texture, so it can
 * take any width and height. func_146114_a turns the button's state into a band index k of 0, 1 or
 * 2, and the draw method offsets every tile by k*24 texture rows. The overridden func_73729_b maps
 * those pixel coordinates onto the texture with fixed 1/24 and 1/96 scales. GuiLogBook builds all
 * of its buttons from this class.
 */
package cylatec.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiLogbookButton extends GuiButton
{
	
	protected static final ResourceLocation logbookTextures = new ResourceLocation("mc3", "textures/gui/logbook.png");

	
    public GuiLogbookButton(int id, int x, int y, String name)
    {
        this(id, x, y, 200, 20, name);
    }
    
    public GuiLogbookButton(int id, int x, int y, int w, int h, String name)
    {
        super(id, x, y, w, h, name);
    }

    public void func_146112_a(Minecraft mc, int mouseX, int mouseY){
        if (this.field_146125_m)
        {
            FontRenderer fontrenderer = mc.field_71466_p;
            mc.func_110434_K().func_110577_a(logbookTextures);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            field_146123_n = mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
            int k = func_146114_a(field_146123_n);
            GL11.glEnable(GL11.GL_BLEND);
            OpenGlHelper.func_148821_a(770, 771, 1, 0);
            GL11.glBlendFunc(770, 771);
            // corners, then edges, then fill; texture row chosen by hover state
            func_73729_b(field_146128_h, field_146129_i, 0, k * 24, 8 , 8);
            func_73729_b(field_146128_h + field_146120_f - 8, field_146129_i, 16, k * 24, 8 , 8);
            func_73729_b(field_146128_h + field_146120_f - 8, field_146129_i + field_146121_g - 8, 16, 16 + k * 24, 8 , 8);
            func_73729_b(field_146128_h, field_146129_i + field_146121_g - 8, 0, 16 + k * 24, 8 , 8);
            // The last tile is cut to fit: for a width of 20, the only edge tile sits at 8 and is
            // min(8, 20-8-8) = 4 wide.
            for (int i = 8;i<field_146120_f-8;i+=8){
            	func_73729_b(field_146128_h+i, field_146129_i, 8 , k * 24,  Math.min(8, field_146120_f-i-8) , 8);
            	func_73729_b(field_146128_h+i, field_146129_i + field_146121_g - 8, 8 , 16+k * 24,  Math.min(8, field_146120_f-i-8) , 8);
            }
            // Likewise a 20-high button gets one middle row 4 pixels tall, and a height of 16 or
            // less draws nothing between the corners.
            for (int i = 8;i<field_146121_g-8;i+=8){
            	func_73729_b(field_146128_h, field_146129_i + i, 0 , 8 + k * 24,  8 , Math.min(8, field_146121_g-i-8));
            	func_73729_b(field_146128_h + field_146120_f - 8, field_146129_i + i, 16 , 8+ k * 24,  8 , Math.min(8, field_146121_g-i-8));
            	for(int j = 8; j < field_146120_f-8; j+=8){
            		func_73729_b(field_146128_h + j, field_146129_i + i, 8 , 8 + k * 24,  Math.min(8, field_146120_f-j-8) , Math.min(8, field_146121_g-i-8));
            	}
            }
            this.func_146119_b(mc, mouseX, mouseY);
            // A non-zero packedFGColour wins over the colours chosen for a cleared field_146124_l
            // and for hovering.
            int l = 14737632;

            if (this.packedFGColour != 0)
            {
                l = this.packedFGColour;
            }
            else if (!this.field_146124_l)
            {
                l = 10526880;
            }
            else if (this.field_146123_n)
            {
                l = 16777120;
            }

            // (height-8)/2 places the label 6 pixels down on a 20-high button.
            this.func_73732_a(fontrenderer, this.field_146126_j, this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + (this.field_146121_g - 8) / 2, l);
        }
    }

    @Override
    public int func_146114_a(boolean hovered)
    {
        // A cleared field_146124_l picks band 0 even under the mouse; k*24 then puts the tiles at
        // texture rows 0, 24 or 48.
        int i = 0;

        if (!this.field_146124_l)
        {
            i = 0;
        }
        else if (hovered)
        {
            i = 2;
        }
        else
        {
            i = 1;
        }

        return i;
    }
    
    @Override
    public void func_73729_b(int x, int y, int u, int v, int width, int height)
    {
        // u spans 24 texture pixels and v spans 96, so u 16 plus width 8 ends at 24/24 = 1; the
        // three bands fill v 0 to 72.
        final float uScale=1f/24f;
		final float vScale=1f/96f;
	    Tessellator tessellator = Tessellator.field_78398_a;
	    tessellator.func_78382_b();
        tessellator.func_78374_a((double)(x + 0), (double)(y + height), (double)this.field_73735_i, (double)((float)(u + 0) * uScale), (double)((float)(v + height) * vScale));
        tessellator.func_78374_a((double)(x + width), (double)(y + height), (double)this.field_73735_i, (double)((float)(u + width) * uScale), (double)((float)(v + height) * vScale));
        tessellator.func_78374_a((double)(x + width), (double)(y + 0), (double)this.field_73735_i, (double)((float)(u + width) * uScale), (double)((float)(v + 0) * vScale));
        tessellator.func_78374_a((double)(x + 0), (double)(y + 0), (double)this.field_73735_i, (double)((float)(u + 0) * uScale), (double)((float)(v + 0) * vScale));
        tessellator.func_78381_a();
	}
}
