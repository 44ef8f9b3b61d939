// Stand-in for the game's Minecraft (the client), not the game's code. The harness makes the one
// client with `new Minecraft(width, height)` and sets the player, world and view entity; it ticks
// it with func_71407_l (client tick) and func_71411_J (one frame). Nothing is drawn or heard.
package net.minecraft.client;

import java.util.ArrayList;

import cpw.mods.fml.common.FMLCommonHandler;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.LanguageManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MouseHelper;

public class Minecraft
{
	private static Minecraft theMinecraft;

	/** thePlayer */
	public EntityClientPlayerMP field_71439_g;
	/** theWorld */
	public WorldClient field_71441_e;
	/** renderViewEntity */
	public EntityLivingBase field_71451_h;
	/** gameSettings */
	public GameSettings field_71474_y = new GameSettings();
	/** currentScreen */
	public GuiScreen field_71462_r;
	/** displayWidth, displayHeight */
	public int field_71443_c;
	public int field_71440_d;
	/** renderEngine */
	public TextureManager field_71446_o = new TextureManager();
	/** fontRenderer */
	public FontRenderer field_71466_p = new FontRenderer();
	/** mouseHelper */
	public MouseHelper field_71417_B = new MouseHelper();
	/** entityRenderer */
	public EntityRenderer field_71460_t;
	/** mcResourceManager */
	private final SimpleReloadableResourceManager field_110451_am = new SimpleReloadableResourceManager();
	/** mcSoundHandler */
	private final SoundHandler field_147127_av = new SoundHandler();

	public Minecraft(int displayWidth, int displayHeight)
	{
		theMinecraft = this;
		this.field_71443_c = displayWidth;
		this.field_71440_d = displayHeight;
		this.field_71460_t = new EntityRenderer(this, field_110451_am);
		field_110451_am.func_110542_a(new LanguageManager(field_71474_y));
		RenderManager.field_78727_a.field_78724_e = field_71446_o;
		TileEntityRendererDispatcher.field_147556_a.field_147553_e = field_71446_o;
	}

	/** getMinecraft: the client, or null where there is none (a dedicated server) */
	public static Minecraft func_71410_x()
	{
		return theMinecraft;
	}

	/** getResourceManager */
	public IResourceManager func_110442_L()
	{
		return field_110451_am;
	}

	/** refreshResources: every reload listener reloads */
	public void func_110436_a()
	{
		field_110451_am.func_110541_a(new ArrayList());
	}

	/** getTextureManager */
	public TextureManager func_110434_K()
	{
		return field_71446_o;
	}

	/** getSoundHandler */
	public SoundHandler func_147118_V()
	{
		return field_147127_av;
	}

	/** displayGuiScreen: opens this screen (null: none) at the GUI scale */
	public void func_147108_a(GuiScreen screen)
	{
		// Unlike the game: no GuiOpenEvent, no onGuiClosed, and null opens no main menu.
		field_71462_r = screen;
		if (screen != null)
		{
			int scale = 1;
			// Always automatic scale; the game also caps it by its guiScale setting.
			while (field_71443_c / (scale + 1) >= 320 && field_71440_d / (scale + 1) >= 240)
				scale++;
			screen.func_146280_a(this, (field_71443_c + scale - 1) / scale, (field_71440_d + scale - 1) / scale);
		}
	}

	/** runTick: one client tick (the tick events around the screen and sound updates) */
	public void func_71407_l()
	{
		FMLCommonHandler.instance().onPreClientTick();
		if (field_71462_r != null)
			field_71462_r.func_73876_c();
		field_147127_av.func_73660_a();
		FMLCommonHandler.instance().onPostClientTick();
	}

	/** runGameLoop: one frame (the render tick events around the camera update) */
	public void func_71411_J()
	{
		FMLCommonHandler.instance().onRenderTickStart();
		// Partial ticks fixed at 1; the game passes the timer's fraction.
		field_71460_t.func_78480_b(1.0F);
		FMLCommonHandler.instance().onRenderTickEnd();
	}
}
