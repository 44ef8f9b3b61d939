// Stand-in for the game's EntityRenderer (Minecraft's renderer), not the game's code. It turns the
// player's view by the mouse each frame, keeps the lightmap's location and switches the lightmap
// unit's texturing off and on; it draws nothing.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class EntityRenderer
{
	/** locationLightMap */
	private final ResourceLocation field_110922_T = new ResourceLocation("dynamic/lightmap_1");

	private final Minecraft mc;

	public EntityRenderer(Minecraft mc, IResourceManager manager)
	{
		this.mc = mc;
	}

	/** updateCameraAndRender: with no screen open the player turns by the mouse movement */
	public void func_78480_b(float partialTicks)
	{
		// Raw mouse deltas are used, while the game scales them by mouse sensitivity and honours
		// invert.
		mc.field_71417_B.func_74374_c();
		if (mc.field_71439_g != null && mc.field_71462_r == null)
			mc.field_71439_g.func_70082_c(mc.field_71417_B.field_74377_a, mc.field_71417_B.field_74375_b);
	}

	/** disableLightmap */
	public void func_78483_a(double unused)
	{
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
	}

	/** enableLightmap */
	public void func_78463_b(double unused)
	{
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
	}
}
