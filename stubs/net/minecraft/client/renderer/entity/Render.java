// Stand-in for the game's Render (Minecraft's entity renderer), not the game's code; it draws
// nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render
{
	/** renderManager */
	protected RenderManager field_76990_c;

	/** doRender */
	public abstract void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks);

	/** getEntityTexture */
	protected abstract ResourceLocation func_110775_a(Entity entity);

	/** bindEntityTexture */
	protected void func_110777_b(Entity entity)
	{
		func_110776_a(func_110775_a(entity));
	}

	/** bindTexture */
	protected void func_110776_a(ResourceLocation location)
	{
		field_76990_c.field_78724_e.func_110577_a(location);
	}

	/** setRenderManager */
	public void func_76976_a(RenderManager manager)
	{
		this.field_76990_c = manager;
	}
}
