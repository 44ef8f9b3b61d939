// Stand-in for the game's RenderManager (Minecraft's entity renderers), not the game's code. It
// keeps the renderer of each entity class; the client sets its texture manager.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureManager;

public class RenderManager
{
	/** instance */
	public static RenderManager field_78727_a = new RenderManager();
	/** renderPosX, renderPosY, renderPosZ: where the camera is, in the frame being drawn */
	public static double field_78725_b, field_78726_c, field_78723_d;

	/** entityRenderMap: entity class -> Render */
	public Map field_78729_o = new HashMap();
	/** renderEngine */
	public TextureManager field_78724_e;
}
