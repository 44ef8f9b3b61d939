/*
 * Draws a nova bolt whenever the beam base class does not take its echo path. It orients to the
 * bolt's interpolated yaw and pitch, tilts 45 degrees about X, shrinks the drawing and emits four
 * groups of vertices. Each group is turned a further 90 degrees about X, so the shape repeats
 * around the bolt's long axis. The texture is a static ResourceLocation returned by func_110775_a.
 */
package cylatec.client.renderers.entity.projectile;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderChargedNovaBolt extends RenderBeamBase
{
	private static final ResourceLocation texture = new ResourceLocation("mc3", "textures/entities/entitynovabolt.png");

	protected ResourceLocation func_110775_a(Entity entity)
	{
		return texture;
	}

	@Override
	public void render(Entity beam, float yaw, float partialTickTime)
	{
		func_110777_b(beam);
		GL11.glPushMatrix();
		// Yaw is interpolated using the partial tick as the fraction, then turned 90 degrees so
		// the model's long axis lies along the heading.
		GL11.glRotatef(beam.field_70126_B + (beam.field_70177_z - beam.field_70126_B) * partialTickTime - 90.0F, 0.0F, 1.0F, 0.0F);
		// Pitch is interpolated the same way but applied about Z.
		GL11.glRotatef(beam.field_70127_C + (beam.field_70125_A - beam.field_70127_C) * partialTickTime, 0.0F, 0.0F, 1.0F);
		Tessellator tessellator = Tessellator.field_78398_a;
		// With b0 at 0, the v range f4 to f5 is 0/32 to 5/32, which is 0 to 0.15625, and the u
		// range f2 to f3 is 0 to 0.5; these four are the only texture coordinates the vertices
		// use.
		byte b0 = 0;
		float f2 = 0.0F;
		float f3 = 0.5F;
		float f4 = (0 + b0 * 10) / 32.0F;
		float f5 = (5 + b0 * 10) / 32.0F;
		float f6 = 0.0F;
		float f7 = 0.15625F;
		float f8 = (5 + b0 * 10) / 32.0F;
		float f9 = (10 + b0 * 10) / 32.0F;
		float f10 = 0.05625F;
		GL11.glEnable(32826);
		float f11 = 0;

		if (f11 > 0.0F)
		{
			float f12 = -MathHelper.func_76126_a(f11 * 3.0F) * f11;
			GL11.glRotatef(f12, 0.0F, 0.0F, 1.0F);
		}

		// The first loop turn adds 90 to this tilt, so the four groups sit at 135, 225, 315 and 45
		// degrees about X.
		GL11.glRotatef(45.0F, 1.0F, 0.0F, 0.0F);
		// Scale comes before the translate in code, so x is shifted by -4 first and then scaled: x
		// = 128 ends at (128 - 4) * 0.05625 = 6.975, x = -128 at -7.425, and y = ±4 at ±0.225.
		GL11.glScalef(f10, f10, f10);
		GL11.glTranslatef(-4.0F, 0.0F, 0.0F);

		for (int i = 0; i < 4; ++i)
		{
			// No push happens inside the loop, so rotations accumulate over the iterations; the
			// pop at the end undoes all four along with the setup.
			GL11.glRotatef(90.0F, 1.0F, 0.0F, 0.0F);
			GL11.glNormal3f(0.0F, 0.0F, f10);
			tessellator.func_78382_b();
			// Each iteration emits 56 vertices after that iteration's rotation, so each group
			// lands at its own angle.
			tessellator.func_78374_a(-128, 4, 0, f2, f4);
			tessellator.func_78374_a(-128, 4, 0, f3, f4);
			tessellator.func_78374_a(-128, 4, 0, f3, f5);
			tessellator.func_78374_a(-128, 4, 0, f2, f5);
			tessellator.func_78374_a(-128, -4, 1, f2, f4);
			tessellator.func_78374_a(-128, 4, 1, f3, f4);
			tessellator.func_78374_a(-128, 4, 1, f3, f5);
			tessellator.func_78374_a(128, 4, 1, f2, f5);
			tessellator.func_78374_a(-128, -4, -1, f2, f4);
			tessellator.func_78374_a(-128, -4, -1, f3, f4);
			tessellator.func_78374_a(128, 4, -1, f3, f5);
			tessellator.func_78374_a(128, 4, -1, f2, f5);
			tessellator.func_78374_a(-128, -4, 0, f2, f4);
			tessellator.func_78374_a(128, -4, 0, f3, f4);
			tessellator.func_78374_a(128, -4, 0, f3, f5);
			tessellator.func_78374_a(128, 4, 0, f2, f5);
			tessellator.func_78374_a(128, -4, 0, f2, f4);
			tessellator.func_78374_a(128, -4, 0, f3, f4);
			tessellator.func_78374_a(128, -4, 0, f3, f5);
			tessellator.func_78374_a(128, -4, 0, f2, f5);
			tessellator.func_78374_a(-128, 4, 0, f2, f4);
			tessellator.func_78374_a(-128, 4, 0, f3, f4);
			tessellator.func_78374_a(128, -4, 0, f3, f5);
			tessellator.func_78374_a(-128, -4, 0, f2, f5);
			tessellator.func_78374_a(-128, -4, 0, f2, f4);
			tessellator.func_78374_a(128, 4, 0, f3, f4);
			tessellator.func_78374_a(-128, 4, 0, f3, f5);
			tessellator.func_78374_a(-128, -4, 0, f2, f5);
			tessellator.func_78374_a(128, 4, 0, f2, f4);
			tessellator.func_78374_a(-128, -4, 0, f3, f4);
			tessellator.func_78374_a(-128, -4, 0, f3, f5);
			tessellator.func_78374_a(-128, 4, 0, f2, f5);
			tessellator.func_78374_a(128, -4, 0, f2, f4);
			tessellator.func_78374_a(-128, -4, 0, f3, f4);
			tessellator.func_78374_a(-128, 4, 0, f3, f5);
			tessellator.func_78374_a(128, -4, 0, f2, f5);
			tessellator.func_78374_a(128, -4, 0, f2, f4);
			tessellator.func_78374_a(128, 4, 0, f3, f4);
			tessellator.func_78374_a(128, -4, 0, f3, f5);
			tessellator.func_78374_a(-128, -4, 0, f2, f5);
			tessellator.func_78374_a(128, 4, 0, f2, f4);
			tessellator.func_78374_a(128, -4, 0, f3, f4);
			tessellator.func_78374_a(-128, -4, 0, f3, f5);
			tessellator.func_78374_a(128, -4, 0, f2, f5);
			tessellator.func_78374_a(128, 4, 0, f2, f4);
			tessellator.func_78374_a(-128, -4, 0, f3, f4);
			tessellator.func_78374_a(128, 4, 0, f3, f5);
			tessellator.func_78374_a(128, 4, 0, f2, f5);
			tessellator.func_78374_a(128, 4, 0, f2, f4);
			tessellator.func_78374_a(-128, 4, 0, f3, f4);
			tessellator.func_78374_a(128, -4, 0, f3, f5);
			tessellator.func_78374_a(-128, 4, 0, f2, f5);
			tessellator.func_78374_a(-128, 4, 0, f2, f4);
			tessellator.func_78374_a(128, 4, 0, f3, f4);
			tessellator.func_78374_a(-128, 4, 0, f3, f5);
			tessellator.func_78374_a(128, -4, 0, f2, f5);
			tessellator.func_78381_a();
		}

		GL11.glDisable(32826);
		// Restores the matrix pushed at the start of this method, leaving the base class's
		// translation for its own pop.
		GL11.glPopMatrix();
	}

}
