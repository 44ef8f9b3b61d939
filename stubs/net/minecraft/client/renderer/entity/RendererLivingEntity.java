// Stand-in for the game's RendererLivingEntity (Minecraft's entity renderer), not the game's code;
// it binds the entity's texture, as the game does before drawing the model, and draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;

public abstract class RendererLivingEntity extends Render
{
	/**
	 * The model and shadow size are dropped here, while the game keeps both.
	 */
	public RendererLivingEntity(ModelBase model, float shadowSize)
	{
	}

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		func_110777_b(entity);
	}
}
