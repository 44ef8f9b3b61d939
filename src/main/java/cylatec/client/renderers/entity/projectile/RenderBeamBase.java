/*
 * Shared rendering for beam projectiles. It moves to the entity's position, then either draws a
 * flat textured square or hands off to the subclass's render method. The square is drawn when the
 * client's visor mode equals ClientProxy.echo and the beam either is not an ISpecialEcho or
 * returns true from doesEcho(); otherwise subclasses draw their own shape. One push before and one
 * pop after both branches keep any transform from leaking out.
 */
package cylatec.client.renderers.entity.projectile;

import cylatec.client.ClientProxy;
import cylatec.client.MetroidClientEventHandler;
import cylatec.entity.projectile.ISpecialEcho;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public abstract class RenderBeamBase extends Render
{
	private static final ResourceLocation texture = new ResourceLocation("mc3", "textures/entities/echo.png");

	public void func_76986_a(Entity beam, double x, double y, double z, float yaw, float partialTickTime)
	{
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x, (float)y, (float)z);
		

		if (MetroidClientEventHandler.visormode == ClientProxy.echo && (!(beam instanceof ISpecialEcho) || ((ISpecialEcho)beam).doesEcho()))
		{
			GL11.glEnable(GL11.GL_BLEND);

			// The partial tick is the interpolation fraction between previous and current
			// rotation.
			GL11.glRotatef(beam.field_70126_B + (beam.field_70177_z - beam.field_70126_B) * partialTickTime, 0.0F, 1.0F, 0.0F);
			// Pitch is interpolated the same way and applied about negative X, after yaw.
			GL11.glRotatef(beam.field_70127_C + (beam.field_70125_A - beam.field_70127_C) * partialTickTime, -1.0F, 0.0F, 0.0F);
			// The value at MetroidClientEventHandler.modeLoc is passed 0 before the square is
			// drawn and 3 after it.
			OpenGlHelper.func_153163_f(MetroidClientEventHandler.modeLoc, 0);
			Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
			Tessellator t = Tessellator.field_78398_a;
			t.func_78382_b();
			// Eight vertices list the same square from -0.5 to 0.5 twice, once in each winding
			// order, so it has a face pointing each way; texture coordinates run 0 to 1 corner to
			// corner.
			t.func_78374_a(-0.5D, -0.5D, 0.0D, 0.0D, 0.0D);
			t.func_78374_a(0.5D, -0.5D, 0.0D, 1.0D, 0.0D);
			t.func_78374_a(0.5D, 0.5D, 0.0D, 1.0D, 1.0D);
			t.func_78374_a(-0.5D, 0.5D, 0.0D, 0.0D, 1.0D);
			t.func_78374_a(-0.5D, -0.5D, 0.0D, 0.0D, 0.0D);
			t.func_78374_a(-0.5D, 0.5D, 0.0D, 0.0D, 1.0D);
			t.func_78374_a(0.5D, 0.5D, 0.0D, 1.0D, 1.0D);
			t.func_78374_a(0.5D, -0.5D, 0.0D, 1.0D, 0.0D);
			t.func_78381_a();
			OpenGlHelper.func_153163_f(MetroidClientEventHandler.modeLoc, 3);

			GL11.glDisable(GL11.GL_BLEND);
		}
		else
		{
			render(beam, yaw, partialTickTime);
		}

		GL11.glPopMatrix();

	}

	/**
	 * Called inside the pushed matrix that is already translated to the beam's position, so
	 * implementations draw in entity-local space and must balance their own pushes.
	 */
	public abstract void render(Entity beam, float yaw, float partialTickTime);
}
