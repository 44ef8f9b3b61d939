/*
 * Draws a ship entity from one OBJ model that is loaded once into a static field and shared by
 * every instance. It moves the model to the given position, half a block lower, doubles its size,
 * turns it by the given yaw and tips it 90 degrees about X.
 */
package cylatec.client.renderers.entity;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

public class RenderShip extends Render
{
	public static IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("mc3:models/entities/ship.obj"));
	public static final ResourceLocation tex = new ResourceLocation("mc3:textures/entities/ship.png");
	public RenderShip()
	{

	}

	@Override
	public void func_76986_a(Entity entity, double x,
			double y, double z, float yaw,
			float partialTickTime)
	{
		GL11.glPushMatrix();
		
		this.func_110777_b(entity);
		
		// Transforms act on the model in reverse order: X tilt first, then yaw, then the doubling,
		// then the move to x, y - 0.5, z.
		GL11.glTranslated(x, y - 0.5, z);
		GL11.glScaled(2, 2, 2);
		GL11.glRotatef(-yaw + 180f, 0, 1, 0);
		
		
		GL11.glRotated(90, 1, 0, 0);
		
		model.renderAll();
		
		GL11.glPopMatrix();
		
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		return tex;
	}

}
