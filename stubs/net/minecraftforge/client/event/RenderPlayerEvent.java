// Stand-in for Forge's RenderPlayerEvent (Forge's client events), not Forge's code.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;

import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;

public abstract class RenderPlayerEvent extends PlayerEvent
{
	public final float partialRenderTick;

	public RenderPlayerEvent(EntityPlayer player, RenderPlayer renderer, float partialRenderTick)
	{
		super(player);
		// Unlike Forge, the renderer argument is not kept.
		this.partialRenderTick = partialRenderTick;
	}

	/** Posted before a player is drawn; cancelling skips the drawing. */
	@Cancelable
	public static class Pre extends RenderPlayerEvent
	{
		public Pre(EntityPlayer player, RenderPlayer renderer, float partialRenderTick)
		{
			super(player, renderer, partialRenderTick);
		}
	}
}
