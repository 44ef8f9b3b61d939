/*
 * Draws a three-part mining laser model whose Joint and Cannon follow the tile's interpolated yaw
 * and pitch. While the control mode is not Off and the tile is mining, it also draws a red line
 * from the model origin to the mined block. func_147500_a casts the tile and forwards it to
 * renderTileEntityAt.
 */
package cylatec.client.renderers.tileentity;

import buildcraft.api.tiles.IControllable;

import cylatec.tileentity.TileEntityMiningLaser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

public class TileEntityMiningLaserRenderer extends TileEntitySpecialRenderer {

    public static IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("mc3:models/entities/mining_laser.obj"));
    public static final ResourceLocation tex = new ResourceLocation("mc3:textures/entities/mininglaser.png");
    public static final float RA = (float) (Math.PI / 2);

    public void renderTileEntityAt(TileEntityMiningLaser tile, double xp, double yp, double zp, float partial) {
        GL11.glColor4d(1, 1, 1, 1);
        GL11.glPushMatrix();
        // The origin moves to the block centre and then one block down; the model and the line
        // share this lowered origin.
        GL11.glTranslatef((float) xp + 0.5F, (float) yp + 0.5F, (float) zp + 0.5F);
        GL11.glPushMatrix();
        GL11.glTranslatef(0, -1, 0);
        // The value is interpolated between the previous and current angle: previous 0, current
        // 1.0 and partial 0.5 give 0.5. The angles are in radians and are converted to degrees for
        // glRotated.
        float yaw = tile.prevRotationYaw + (tile.rotationYaw - tile.prevRotationYaw) * partial;
        float pitch = tile.prevRotationPitch + (tile.rotationPitch - tile.prevRotationPitch) * partial;
        Minecraft.func_71410_x().field_71446_o.func_110577_a(tex);
        GL11.glPushMatrix();
        // The scale sits inside its own push/pop, so it shrinks only the model and not the line
        // drawn later.
        GL11.glScalef(3 / 16f, 3 / 16f, 3 / 16f);
        model.renderPart("Base");
        // Base is drawn before any rotation, Joint after the yaw, and Cannon after the yaw plus
        // the pitch, so each later part inherits the earlier rotations.
        GL11.glRotated(Math.toDegrees(yaw), 0, -1, 0);
        model.renderPart("Joint");
        GL11.glRotated(Math.toDegrees(pitch), 0, 0, -1);
        model.renderPart("Cannon");
        GL11.glPopMatrix();

        // Draw a red line from the laser to the block being mined
        if (tile.getControlMode() != IControllable.Mode.Off && tile.isMining) {
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 65535F, 65535F);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glBegin(GL11.GL_LINES);
            GL11.glColor4d(1, 0, 0, 1);
            GL11.glVertex3i(0, 0, 0);
            // The end point is the mined block relative to the tile, and the +1 on y undoes the
            // earlier one-block drop. For a tile at (10, 64, 10) and a target at (12, 60, 10), the
            // end point is (2, -3, 0).
            GL11.glVertex3i(tile.miningX - tile.field_145851_c, tile.miningY + 1 - tile.field_145848_d, tile.miningZ - tile.field_145849_e);
            // The colour is reset to white before glEnd so later drawing isn't tinted red.
            GL11.glColor4d(1, 1, 1, 1);
            GL11.glEnd();
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
        }

        GL11.glPopMatrix();
        GL11.glPopMatrix();
    }

    @Override
    public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partial) {
        this.renderTileEntityAt((TileEntityMiningLaser) tileEntity, x, y, z, partial);
    }
}
