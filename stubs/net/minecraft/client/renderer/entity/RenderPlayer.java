// Stand-in for the game's RenderPlayer (Minecraft's player renderer), not the game's code.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class RenderPlayer extends RendererLivingEntity
{
	private static final ResourceLocation skin = new ResourceLocation("textures/entity/steve.png");

	public RenderPlayer()
	{
		super(new ModelBiped(0.0F), 0.5F);
	}

	/**
	 * This always gives the default skin, while the game returns the player's own skin.
	 */
	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		return skin;
	}
}
