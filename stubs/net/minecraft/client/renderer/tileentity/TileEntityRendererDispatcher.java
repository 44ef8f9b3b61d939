// Stand-in for the game's TileEntityRendererDispatcher (Minecraft's renderer), not the game's
// code. It keeps the special renderer of each tile entity class; the client sets its texture
// manager.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureManager;

public class TileEntityRendererDispatcher
{
	/** instance */
	public static TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();

	/** mapSpecialRenderers: tile entity class -> TileEntitySpecialRenderer */
	public Map field_147559_m = new HashMap();
	/** field_147553_e: the texture manager */
	public TextureManager field_147553_e;
}
