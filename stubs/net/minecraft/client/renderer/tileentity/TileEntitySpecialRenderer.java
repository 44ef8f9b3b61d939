// Stand-in for the game's TileEntitySpecialRenderer (Minecraft's renderer), not the game's code.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public abstract class TileEntitySpecialRenderer
{
	/** field_147501_a: the dispatcher it belongs to */
	protected TileEntityRendererDispatcher field_147501_a;

	/** renderTileEntityAt */
	public abstract void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks);

	/** bindTexture */
	protected void func_147499_a(ResourceLocation location)
	{
		// There is no null check here; the game skips binding while the dispatcher has no texture
		// manager.
		field_147501_a.field_147553_e.func_110577_a(location);
	}

	/** func_147497_a: sets the dispatcher */
	public void func_147497_a(TileEntityRendererDispatcher dispatcher)
	{
		this.field_147501_a = dispatcher;
	}
}
