/*
 * A 200 by 20 button that connects the client to one fixed ServerData target through
 * FMLClientHandler when clicked. The constructor decides whether that click can happen: if
 * ClientProxy.serverMods has any entries, field_146124_l is cleared and hoverText gets a red
 * heading plus one gold line per entry. The draw method paints the inherited field_146122_a
 * texture in two halves and picks the label colour. It shows hoverText only while the mouse is
 * inside the button and the list is non-empty.
 */
package cylatec.client.gui;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Map;

import cylatec.client.ClientProxy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.MC3GUIHelper;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GUIServerButton extends GuiButton{
	private ServerData sdata = new ServerData("Metroid Cubed 3 Official Server", "203.0.113.10:25567");
	private ArrayList<String> hoverText = new ArrayList<String>();
	public GUIServerButton(){
		super(100, 0, 0, 200,20, "Metroid Cubed 3 Official Server!");
		// An empty map leaves field_146124_l as the superclass set it and hoverText empty, so no
		// tooltip appears; entries are listed in the map's own iteration order.
		if (ClientProxy.serverMods.size()>0){
			this.field_146124_l = false;
			hoverText.add(EnumChatFormatting.RED+"Missing mods!");
			for (Map.Entry<String, String> entry : ClientProxy.serverMods.entrySet()) {
		        hoverText.add(EnumChatFormatting.GOLD+entry.getKey() +
		        		" Version "+ entry.getValue());
			}

		}
	}
	
	@Override
	public boolean func_146116_c(Minecraft mc, int mx, int my)
    {
        // The hit box uses the literal 200 by 20 passed to super rather than the width and height
        // fields. setupServerList runs before connectToServer, which receives the current screen
        // of Minecraft.func_71410_x().
        if (this.field_146124_l && this.field_146125_m && mx >= this.field_146128_h && my >= this.field_146129_i && mx < this.field_146128_h + 200 && my < this.field_146129_i + 20)
        {
            FMLClientHandler.instance().setupServerList();
            FMLClientHandler.instance().connectToServer(Minecraft.func_71410_x().field_71462_r, sdata);
        }

        // Returns false whether or not a connection was started.
        return false;
    }


    public void func_146112_a(Minecraft mc, int mouseX, int mouseY){
        if (this.field_146125_m)
        {
            FontRenderer fontrenderer = mc.field_71466_p;
            mc.func_110434_K().func_110577_a(field_146122_a);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
            int k = this.func_146114_a(this.field_146123_n);
            GL11.glEnable(GL11.GL_BLEND);
            OpenGlHelper.func_148821_a(770, 771, 1, 0);
            GL11.glBlendFunc(770, 771);
            // The left half copies the first field_146120_f/2 columns of the texture row and the
            // right half copies the last ones, ending at u 200. For a width of 120 that is u 0 to
            // 60 and u 140 to 200, so both ends of the strip meet in the middle.
            this.func_73729_b(this.field_146128_h, this.field_146129_i, 0, 46 + k * 20, this.field_146120_f / 2,this.field_146121_g);
            this.func_73729_b(this.field_146128_h + this.field_146120_f / 2, this.field_146129_i, 200 - this.field_146120_f / 2, 46 + k * 20, this.field_146120_f / 2,this.field_146121_g);
            this.func_146119_b(mc, mouseX, mouseY);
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

            this.func_73732_a(fontrenderer, this.field_146126_j, this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + (this.field_146121_g - 8) / 2, l);
            if (field_146123_n && hoverText.size() > 0)
            	MC3GUIHelper.drawHoverText(mc.field_71462_r, hoverText, mouseX, mouseY);
        }
    }

}
