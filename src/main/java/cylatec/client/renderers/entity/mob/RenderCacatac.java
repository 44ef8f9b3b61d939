/*
 * Renders a mob with ModelCacatac and picks its texture from a static array indexed by the mob's
 * type.
 */
package cylatec.client.renderers.entity.mob;

import cylatec.client.models.entity.ModelCacatac;
import cylatec.entity.mob.EntityCacatac;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class RenderCacatac extends RenderLiving
{
	
	public RenderCacatac()
	{
		super(new ModelCacatac(), 0.5f);
	}

	public static ResourceLocation[] textures = 
	{
		new ResourceLocation("mc3:textures/entities/cacatac_green.png"), //green
		new ResourceLocation("mc3:textures/entities/cacatac_blue.png"), //blue
		new ResourceLocation("mc3:textures/entities/cacatac_red.png"), //red
	};
	
	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		// Entities that are not EntityCacatac fall back to index 0, as do types at or past the
		// array length; for example, type 3 gives the green texture.
		int type = 0;
		if(entity instanceof EntityCacatac)
		{
			type = ((EntityCacatac) entity).getCacatacType();
		}
		
		if(type >= textures.length)
		{
			type = 0;
		}
		
		return textures[type];
	}

}
