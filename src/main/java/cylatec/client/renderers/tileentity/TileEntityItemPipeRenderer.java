/*
 * Draws the item stacks moving through an item pipe. func_147500_a casts the tile and hands it to
 * renderTileEntityAt. That method moves to the pipe's render offset and, when
 * ClientProxy.renderItems is on, calls doRenderItem for each TravelingStack at the offset the
 * stack reports. doRenderItem draws one stack, either through the item's IItemCustomPipeRender
 * hook or through a shared static RenderItem and dummy EntityItem. Each block of GL matrix changes
 * is wrapped in a push/pop pair, so the matrix stack is left as it was found.
 */
package cylatec.client.renderers.tileentity;

import buildcraft.api.items.IItemCustomPipeRender;

import cylatec.client.ClientProxy;
import cylatec.tileentity.transport.TileEntityItemPipe;
import cylatec.tileentity.transport.TravelingStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.opengl.GL11;

public class TileEntityItemPipeRenderer extends TileEntitySpecialRenderer {

    private final RenderBlocks renderBlocks = new RenderBlocks();
    /**
     * One entity is shared by every pipe and every stack. doRenderItem assigns the stack to it
     * just before each draw, so its contents only matter for that one call.
     */
    private static final EntityItem dummyEntityItem = new EntityItem(null);
    /**
     * Item bobbing and spreading are turned off so the stack stays at the exact offset the pipe
     * computed and is drawn as a single copy.
     */
    private static final RenderItem customRenderItem = new RenderItem() {
        public boolean shouldBob() {
            return false;
        }

        public boolean shouldSpreadItems() {
            return false;
        }
    };

    static {
        // This runs once when the class loads, before any doRenderItem call can use
        // customRenderItem.
        customRenderItem.func_76976_a(RenderManager.field_78727_a);
    }

    public void renderTileEntityAt(TileEntityItemPipe tile, double xp, double yp, double zp, float partial) {

        this.renderBlocks.field_147845_a = tile.func_145831_w();

        final int tileX = tile.field_145851_c;
        final int tileY = tile.field_145848_d;
        final int tileZ = tile.field_145849_e;

		/*
         * Render items on pipe
		 */
        GL11.glPushMatrix();
        GL11.glTranslated(xp, yp, zp);
        if (ClientProxy.renderItems) {
            // Render every stack which is in this pipe
            for (TravelingStack stack : tile.stacks) {
                // pos holds three values, used as x, y and z offsets from the origin set by the
                // translation above the loop.
                double[] pos = stack.getOffsetPos(partial);
                doRenderItem(stack, pos[0], pos[1], pos[2]);
            }
        }
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        // These are interpolation weights: with partial 0.25, amnt is 0.75, so the first set of
        // player coordinates counts 25% and the second set 75%.
        float amnt = 1.0F - partial;
        // Move back by the interpolated player position so drawing happens in world coordinates
        GL11.glTranslated(-(player.field_70165_t * partial + player.field_70169_q * amnt),
                -(player.field_70163_u * partial + player.field_70167_r * amnt),
                -(player.field_70161_v * partial + player.field_70166_s * amnt));
        GL11.glDisable(GL11.GL_LIGHTING);
        Tessellator t = Tessellator.field_78398_a;
        this.func_147499_a(TextureMap.field_110575_b);
        t.func_78386_a(1.0F, 1.0F, 1.0F);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glPopMatrix();
    }

    @Override
    public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partial) {
        // The cast throws ClassCastException for any other tile type, so this renderer must only
        // be bound to TileEntityItemPipe.
        this.renderTileEntityAt((TileEntityItemPipe) tileEntity, x, y, z, partial);
    }

    /**
     * Render the TravelingStack content in a given point
     *
     * @param travelingStack The TravelingStack to be rendered
     * @param x              x position
     * @param y              y position
     * @param z              z position
     */
    public void doRenderItem(TravelingStack travelingStack, double x, double y, double z) {
        // A missing stack or item draws nothing and returns before the push, so no pop is needed.
        if ((travelingStack == null) || (travelingStack.getItemStack() == null)) return;
        float renderScale = 0.7f;

        ItemStack itemstack = travelingStack.getItemStack();

        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);

        GL11.glEnable(GL11.GL_ALPHA_TEST);

        if (itemstack.func_77973_b() instanceof IItemCustomPipeRender) { // Custom rendering
            IItemCustomPipeRender render = (IItemCustomPipeRender) itemstack.func_77973_b();
            // Apply the render scale
            float itemScale = render.getPipeRenderScale(itemstack);
            // The scales combine: with itemScale 0.5, the stack is drawn at 0.7 × 0.5 = 0.35.
            GL11.glScalef(renderScale * itemScale, renderScale * itemScale, renderScale * itemScale);
            // itemScale is inverted so the later glScalef cancels the item's own factor and leaves
            // only renderScale (0.35 × 2 = 0.7); the pop below restores the matrix anyway.
            itemScale = 1f / itemScale;
            // A false return means the item did not draw itself, so it falls back to the shared
            // default path at the scale already applied.
            if (!render.renderItemInPipe(itemstack, x, y, z)) { // Attempts custom rendering within the pipe
                dummyEntityItem.func_92058_a(itemstack); // Default rendering code
                customRenderItem.func_76986_a(dummyEntityItem, 0, 0, 0, 0, 0);
            }
            GL11.glScalef(itemScale, itemScale, itemScale);
        } else { // Default rendering
            GL11.glScalef(renderScale, renderScale, renderScale);
            dummyEntityItem.func_92058_a(itemstack);
            customRenderItem.func_76986_a(dummyEntityItem, 0, 0, 0, 0, 0);
        }

        GL11.glPopMatrix();
    }
}
