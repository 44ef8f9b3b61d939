/*
 * Shows a browsable log book: twelve buttons in a left column walk a nested LinkedHashMap starting
 * at LogBookEntries.map, and the area right of x 160 shows wrapped lines of a UTF-16 text resource
 * in a tiled frame. A key mapped to a String names a text file to show. A key mapped to a nested
 * LinkedHashMap is entered, which pushes the previous category onto trace and extends prefix.
 * setButtons fills nine category slots from the current map, and goBack rebuilds the parent state
 * by replaying trace from the root. func_73866_w_ must run first, because loadText and setButtons
 * rely on the buttons, linesPerPage and path it sets.
 */
package cylatec.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import cylatec.LogBookEntries;
import cylatec.MC3DataPlayer;
import cylatec.Main;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.io.Charsets;

@SideOnly(Side.CLIENT)
public class GuiLogBook extends GuiScreen{

	private static final int margin = 5;

	protected static final ResourceLocation logbookTextures = new ResourceLocation("mc3", "textures/gui/logbook.png");

	private GuiLogbookButton categoryUp;
	
	private GuiLogbookButton category1;
	private GuiLogbookButton category2;
	private GuiLogbookButton category3;
	private GuiLogbookButton category4;
	private GuiLogbookButton category5;
	private GuiLogbookButton category6;
	private GuiLogbookButton category7;
	private GuiLogbookButton category8;
	private GuiLogbookButton category9;
	
	private GuiLogbookButton categoryDown;
	private GuiLogbookButton categoryBack;
	private GuiLogbookButton pageUp;
	private GuiLogbookButton pageDown;
	
	private List<String> text = new ArrayList<String>();
	private List<String> trace = new ArrayList<String>();
	private LinkedHashMap map = LogBookEntries.map;
	
	/**
	 * Offset into the current map's keys of the key shown in category1; it only moves in steps of
	 * nine from zero.
	 */
	private int start = 0;
	private int firstLine = 0;
	private String file = "";
	/**
	 * Key of the category now shown, empty at the root. trace lists the categories above it,
	 * outermost first, without the root.
	 */
	private String current = "";
	private String prefix = "";
	private String path;
	/**
	 * Key behind each category slot, read back as keys[button id - 2].
	 */
	private String[] keys = new String[9];
	
	private int linesPerPage;
	
	public void func_73866_w_() {
		// Lines that fit on one page, as many as the drawing below shows: lines start at
		// y = 20+margin, 12 pixels apart, and each must start above height-32-margin. For
		// example, a height of 290 gives (290-51)/12 = 19 lines.
		linesPerPage = (field_146295_m-51)/12;
		path = "mc3:texts/"+Minecraft.func_71410_x().field_71474_y.field_74363_ab+"/";
		this.field_146292_n.clear();
		double y = 0;
		// Twelve rows share the height. Truncating y and y+h separately makes each button end
		// where the next begins: a height of 250 gives h ≈ 20.83, so the first button is 20 high
		// and the second starts at 20 and is 21 high.
		double h = this.field_146295_m/12d;
		this.field_146292_n.add(categoryUp=new GuiLogbookButton(1,0,(int)y,160,(int)(y+h)-(int)y,"Up"));
		y+=h;
		this.field_146292_n.add(category1=new GuiLogbookButton(2,0,(int)y,160,(int)(y+h)-(int)y,"c1"));
		y+=h;
		this.field_146292_n.add(category2=new GuiLogbookButton(3,0,(int)y,160,(int)(y+h)-(int)y,"c2"));
		y+=h;
		this.field_146292_n.add(category3=new GuiLogbookButton(4,0,(int)y,160,(int)(y+h)-(int)y,"c3"));
		y+=h;
		this.field_146292_n.add(category4=new GuiLogbookButton(5,0,(int)y,160,(int)(y+h)-(int)y,"c4"));
		y+=h;
		this.field_146292_n.add(category5=new GuiLogbookButton(6,0,(int)y,160,(int)(y+h)-(int)y,"c5"));
		y+=h;
		this.field_146292_n.add(category6=new GuiLogbookButton(7,0,(int)y,160,(int)(y+h)-(int)y,"c6"));
		y+=h;
		this.field_146292_n.add(category7=new GuiLogbookButton(8,0,(int)y,160,(int)(y+h)-(int)y,"c7"));
		y+=h;
		this.field_146292_n.add(category8=new GuiLogbookButton(9,0,(int)y,160,(int)(y+h)-(int)y,"c8"));
		y+=h;
		this.field_146292_n.add(category9=new GuiLogbookButton(10,0,(int)y,160,(int)(y+h)-(int)y,"c9"));
		y+=h;
		this.field_146292_n.add(categoryDown=new GuiLogbookButton(11,0,(int)y,160,(int)(y+h)-(int)y,"Down"));
		y+=h;
		this.field_146292_n.add(categoryBack=new GuiLogbookButton(12,0,(int)y,160,(int)(y+h)-(int)y,"Back"));
		
		this.field_146292_n.add(pageUp=new GuiLogbookButton(13,160,0,field_146294_l-160,20,"Up"));
		this.field_146292_n.add(pageDown=new GuiLogbookButton(14,160,field_146295_m-20,field_146294_l-160,20,"Down"));
		// When file is already set, that same entry is loaded again instead of Main.txt, rewrapped
		// to the current width.
		if (file.equals(""))
			loadText("Main.txt");
		else
			loadText(file);
		this.setButtons();
	}

	protected void func_146284_a(GuiButton button)
    {
        if (button.field_146124_l)
        {
            if (button==categoryUp)
			{
				start-=9;
				this.setButtons();
			}
			else if (button==categoryDown)
			{
				start+=9;
				this.setButtons();
			}
			else if (button==categoryBack)
			{
				goBack();
			}
			else if (button==pageUp)
			{
				firstLine-=linesPerPage;
				if (firstLine<0)firstLine=0;
				if (firstLine < linesPerPage)
					pageUp.field_146124_l=false;
				else
					pageUp.field_146124_l=true;
				if (firstLine + linesPerPage >= text.size())
					pageDown.field_146124_l=false;
				else
					pageDown.field_146124_l=true;
			}
			else if (button==pageDown)
			{
				pageUp.field_146124_l=true;
				firstLine+=linesPerPage;
				if (firstLine+linesPerPage>=text.size())
				{
					pageDown.field_146124_l=false;
					firstLine=text.size()-linesPerPage;
				}
			}
			else{
				// Only category slots reach here, ids 2 to 10, so category3 with id 4 opens
				// keys[2].
				goToKey(keys[button.field_146127_k-2]);
			}
        }
    }

	private void goBack() {
			// At the root, Back closes the screen instead.
			if (current.equals(""))
			{
				exitGui();
			}
			else
			{
				map=LogBookEntries.map;
				start = 0;
				firstLine = 0;
				// trace is copied before it is cleared because goToKey adds to it again during the
				// replay. current is left out, so the replay ends at its parent.
				List<String> trail = new ArrayList<String>();
				trail.addAll(trace);
				trace.clear();
				current="";
				prefix = "";
				loadText("Main.txt");
				Iterator iterator = trail.iterator();
				while (iterator.hasNext())
				{
					goToKey((String) iterator.next());
				}
				setButtons();
			}
	}

	private void goToKey(String key) {
		// A missing key yields null, which matches neither type and only logs an error.
		Object value = map.get(key);
		if (value instanceof String)
		{
			loadText((String) value);
		}
		else if (value instanceof LinkedHashMap)
		{
			if (current != "")
				trace.add(current);
			current = key;
			// prefix builds up the dotted path, such as "a.b.", used for both translation keys and
			// unlock checks.
			prefix = prefix + current +".";
			map = (LinkedHashMap) value;
			loadText("Main.txt");
			start = 0;
			firstLine = 0;
			setButtons();
			categoryBack.field_146124_l=true;
		}else{
			Main.logger.error("failed to get valid key - "+key);
		}
	}

	private void loadText(String textfile)
	{
		// pageUp is reset, not pageDown, because the page offset is not cleared here; callers
		// reset firstLine themselves.
		this.pageUp.field_146124_l = false;
		text.clear();
		file = textfile;
		try{
			String s = "";
			// Text starts at x 165, and textWidth ends it 5 pixels before the right edge of the
			// page, which runs from x 160 to the screen edge.
			int textWidth = field_146294_l - 160 - 10;
				// Each line of the resource is read as UTF-16, its tabs are widened to four
				// spaces, and it is split by func_78271_c against textWidth.
				BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(field_146297_k.func_110442_L().func_110536_a(new ResourceLocation(path + textfile)).func_110527_b(), Charsets.UTF_16));
				while((s = bufferedreader.readLine()) != null){
					s = s.replaceAll("\t", "    ");
					text.addAll(field_146297_k.field_71466_p.func_78271_c(s, textWidth));
				}
				bufferedreader.close();
		}catch(Exception e)
		{
			Main.logger.error("Couldn't load entry", e);
			// On any failure, the lines already read stay and the resource path is appended as one
			// more line.
			text.add(path+textfile);
		}
		// pageDown starts enabled only when the text runs past one page.
		if ((linesPerPage < text.size()))
			pageDown.field_146124_l = true;
		else
			pageDown.field_146124_l = false;
	}

	@Override
	public void func_73863_a(int x, int y, float f) {
		int texX, texY;
        // page frame: corners, edges and fill
        field_146297_k.func_110434_K().func_110577_a(logbookTextures);
        func_73729_b(160, 20, 0, 72, 8, 8);
        func_73729_b(field_146294_l-8, 20, 16, 72, 8, 8);
        func_73729_b(field_146294_l-8, field_146295_m-28, 16, 88, 8, 8);
        func_73729_b(160, field_146295_m-28, 0, 88, 8, 8);
        // Edge and fill tiles are cut to fit: with a width of 401, the top edge's last tile starts
        // at 392 and is min(8, 401-392-8) = 1 pixel wide, ending at the right corner.
        for (texX = (160+8);texX<field_146294_l-8;texX+=8){
 			func_73729_b(texX, 20, 8, 72,Math.min(8, field_146294_l-texX-8),8);
 			func_73729_b(texX, field_146295_m-28, 8, 88,Math.min(8, field_146294_l-texX-8),8);
 		}
        for (texY=(20+8);texY<field_146295_m-28;texY+=8){
        	func_73729_b(160, texY, 0, 80,8,Math.min(8, field_146295_m-texY-28));
        	func_73729_b(field_146294_l - 8, texY, 16, 80,8,Math.min(8, field_146295_m-texY-28));
        	for (texX = 160+8;texX<field_146294_l-8;texX+=8){
        		func_73729_b(texX, texY, 8, 80,Math.min(8, field_146294_l-texX-8), Math.min(8, field_146295_m-texY-28));
        	}
        }
        int textCenter = (field_146294_l-160-10)/2;
		int lineY = 20+ margin;
		for (int i=firstLine;i<text.size();i++)
		{
			// Lines below the page frame are skipped but lineY still advances; only the visible
			// window starting at firstLine is drawn.
			if (lineY < (field_146295_m-32-margin))
			{
				String s = text.get(i);
				// A leading [C] is removed and the rest is centred across the text area. The check
				// runs on each wrapped piece, so only the first piece of a wrapped line carries
				// the marker.
				if (s.startsWith("[C]"))
				{
					field_146289_q.func_78261_a(s.substring(3), 160+5 + textCenter - field_146289_q.func_78256_a(s.substring(3))/2, lineY, 0);
				}
				else 
				{
					// Seeding from the line index i gives each line the same seed on every frame.
					field_146289_q.field_78289_c.setSeed(i*4238972211L);
					field_146289_q.func_78261_a(s, 160+5, lineY, 0);
				}
			}
			lineY += 12;
		}
		super.func_73863_a(x, y, f);
	}

	@Override
	protected void func_73869_a(char c, int key)
	{
		// Key code 1 closes the screen; other keys are ignored.
		if (key == 1)
		exitGui();
	}

	private void exitGui() {
		field_146297_k.func_147108_a(null);
	}

	@Override
	public boolean func_73868_f() {
		return true;
	}

	private void setButtons() {
		String key = "";
		Iterator iterator = map.keySet().iterator();
		// Skips start keys; if fewer keys exist, the iterator just runs out and every slot below
		// shows as empty.
		if (start > 0)
		{
			for (int i = 0; i < start; i++)
			{
				if(iterator.hasNext())
					iterator.next();
			}
			categoryUp.field_146124_l = true;
		}
		else
		{
			categoryUp.field_146124_l = false;
		}
		// Each of the nine slots takes the next key, or is disabled and labelled ------ once keys
		// run out. The keys entries of empty slots keep older values, and only their disabled
		// state keeps clicks from reading them.
		if(iterator.hasNext())
		{
			key = (String) iterator.next();
			keys[0]=key;
			setButton(category1,key);
		}
		else{
			category1.field_146124_l = false;
			category1.field_146126_j = "------";
		}
		if(iterator.hasNext())
		{
			key = (String) iterator.next();
			keys[1]=key;
			setButton(category2,key);
		}
		else{
			category2.field_146124_l = false;
			category2.field_146126_j = "------";
		}
		if(iterator.hasNext())
		{
			key = (String) iterator.next();
			keys[2]=key;
			setButton(category3,key);
		}
		else{
			category3.field_146124_l = false;
			category3.field_146126_j = "------";
		}
		if(iterator.hasNext())
		{
			key = (String) iterator.next();
			keys[3]=key;
			setButton(category4,key);
		}
		else{
			category4.field_146124_l = false;
			category4.field_146126_j = "------";
		}
		if(iterator.hasNext())
		{
			key = (String) iterator.next();
			keys[4]=key;
			setButton(category5,key);
		}
		else{
			category5.field_146124_l = false;
			category5.field_146126_j = "------";
		}
		if(iterator.hasNext())
		{
			key = (String) iterator.next();
			keys[5]=key;
			setButton(category6,key);
		}
		else{
			category6.field_146124_l = false;
			category6.field_146126_j = "------";
		}
		if(iterator.hasNext())
		{
			key = (String) iterator.next();
			keys[6]=key;
			setButton(category7,key);
		}
		else{
			category7.field_146124_l = false;
			category7.field_146126_j = "------";
		}
		if(iterator.hasNext())
		{
			key = (String) iterator.next();
			keys[7]=key;
			setButton(category8,key);
		}
		else{
			category8.field_146124_l = false;
			category8.field_146126_j = "------";
		}
		if(iterator.hasNext())
		{
			key = (String) iterator.next();
			keys[8]=key;
			setButton(category9,key);
		}
		else{
			category9.field_146124_l = false;
			category9.field_146126_j = "------";
		}
		// A key left over after the ninth slot means another page of categories. With 20 keys and
		// start 9, two keys remain, so Down stays on; with start 18, two slots fill and Down turns
		// off.
		if(iterator.hasNext())
		{
			categoryDown.field_146124_l = true;
		}
		else{
			categoryDown.field_146124_l = false;
		}
	}

	private String format(String str)
	{
		// With prefix "a.b." and key "c", the lookup key is "log.a.b.c".
		return I18n.func_135052_a("log."+prefix+str);
	}

	private void setButton(GuiButton button, String str)
	{
		EntityPlayer player = field_146297_k.field_71439_g;
		// A slot opens if player.field_71075_bZ.field_75098_d is set or the player's MC3DataPlayer
		// entry for the full dotted key is. Otherwise the slot is disabled and its label hidden.
		if (player.field_71075_bZ.field_75098_d || MC3DataPlayer.get(player).getEntry(prefix+str))
		{
			button.field_146124_l = true;
			button.field_146126_j = format(str);
		}
		else
		{
			button.field_146124_l = false;
			button.field_146126_j = "??????";
		}
	}
	
	@Override
	public void func_73729_b(int x, int y, int u, int v, int width, int height)
	{
		// Texture coordinates are given in pixels and scaled by 1/24 and 1/96; the page frame
		// tiles read v 72 to 96.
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
