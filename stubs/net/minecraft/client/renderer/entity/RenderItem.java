// Stand-in for the game's RenderItem (Minecraft's item renderer), not the game's code; it draws
// nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class RenderItem extends Render
{
	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
	}

	/**
	 * This always gives the blocks atlas, while the game gives item sprites the items atlas.
	 */
	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		return TextureMap.field_110575_b;
	}

	/** Forge: whether dropped items bob. */
	public boolean shouldBob()
	{
		return true;
	}

	/** Forge: whether a stack is drawn as several spread copies. */
	public boolean shouldSpreadItems()
	{
		return true;
	}
}
