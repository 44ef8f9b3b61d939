/*
 * Wraps GL state calls so that, while MetroidClientEventHandler.shadersActive is set, each
 * texture, lighting, fog, blend and lightmap change is first passed to a shader location through
 * OpenGlHelper. The same change is then handed on to GL11, the TextureManager or the
 * EntityRenderer as usual. The static flags remember the last 0 or 1 sent for each toggle, so a
 * repeated enable or disable sends nothing new to the shader. init must run once the client's
 * EntityRenderer exists, because bindTexture tells the lightmap apart from other textures by the
 * ResourceLocation that init reads.
 */
package cylatec.client;

import cpw.mods.fml.common.ObfuscationReflectionHelper;

import cylatec.MC3DataPlayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;

public class GLBypass {

	/**
	 * Lightmap location read from the renderer by reflection in init; it is null until then, which
	 * bindTexture checks before comparing.
	 */
	public static ResourceLocation lmap;
	
	/**
	 * Last value sent to lightingLoc; only enableLightmap and disableLightmap change it.
	 */
	public static boolean lighting = false;
	public static boolean normals = false;
	public static boolean fog = false;
	public static boolean tex = false;
	
	public static void init() {
		// The two strings give both names the private field can have, so the lookup finds it under
		// either naming.
		lmap = ObfuscationReflectionHelper.getPrivateValue(EntityRenderer.class, Minecraft.func_71410_x().field_71460_t, new String[] { "locationLightMap", "field_110922_T" });
	}
		
	public static void glEnable(int cap) {
		if (MetroidClientEventHandler.shadersActive) {
			if (cap == GL11.GL_TEXTURE_2D) {
				// Only changes made while texture unit 0 is active are mirrored, so toggling
				// textures on another unit leaves tex and texLoc alone.
				if (GL11.glGetInteger(GL13.GL_ACTIVE_TEXTURE) == GL13.GL_TEXTURE0 && !tex) {
					OpenGlHelper.func_153163_f(MetroidClientEventHandler.texLoc, 1);
					tex = true;
				}
			}else if (cap == GL11.GL_LIGHTING && !normals) {
				OpenGlHelper.func_153163_f(MetroidClientEventHandler.normalsLoc, 1);
				normals = true;
			}else if (cap == GL11.GL_FOG && !fog) {
				OpenGlHelper.func_153163_f(MetroidClientEventHandler.fogLoc, 1);
				fog = true;
			}
		}
		// The real GL call is made in every case, with shaders on or off.
		GL11.glEnable(cap);
	}
	
	public static void glDisable(int cap) {
		if (MetroidClientEventHandler.shadersActive) {
			if (cap == GL11.GL_TEXTURE_2D) {
				if (GL11.glGetInteger(GL13.GL_ACTIVE_TEXTURE) == GL13.GL_TEXTURE0 && tex) {
					OpenGlHelper.func_153163_f(MetroidClientEventHandler.texLoc, 0);
					tex = false;
				}
			}else if (cap == GL11.GL_LIGHTING && normals) {
				OpenGlHelper.func_153163_f(MetroidClientEventHandler.normalsLoc, 0);
				normals = false;
			}else if (cap == GL11.GL_FOG && fog) {
				OpenGlHelper.func_153163_f(MetroidClientEventHandler.fogLoc, 0);
				fog = false;
			}
		}
		GL11.glDisable(cap);
	}
	
	public static void glBlendFunc(int sfactor, int dfactor) {
		if (MetroidClientEventHandler.shadersActive) {
			// Blend factors are sent on every call with no cached copy, since any pair may follow
			// any other.
			OpenGlHelper.func_153163_f(MetroidClientEventHandler.srcBlendLoc, sfactor);
	        OpenGlHelper.func_153163_f(MetroidClientEventHandler.dstBlendLoc, dfactor);
		}
		GL11.glBlendFunc(sfactor, dfactor);
	}
	
	public static void bindTexture(TextureManager manager, ResourceLocation texture) {
		if (MetroidClientEventHandler.shadersActive) {
			// The TextureMap constant gets texture type 1 and every other texture except the
			// lightmap gets 0; binding the lightmap keeps whatever type the previous bind chose.
			if (texture.equals(TextureMap.field_110575_b)) {
				OpenGlHelper.func_153163_f(MetroidClientEventHandler.texTypeLoc, 1);
			}else if (lmap != null && texture.equals(lmap)) {
				// the lightmap leaves the current texture type unchanged
				;
			}else {
				OpenGlHelper.func_153163_f(MetroidClientEventHandler.texTypeLoc, 0);
			}
		}
		manager.func_110577_a(texture);
	}

	public static void disableLightmap(EntityRenderer renderer, double notUsed) {
		if (MetroidClientEventHandler.shadersActive && lighting) {
			OpenGlHelper.func_153163_f(MetroidClientEventHandler.lightingLoc, 0);
			lighting = false;
		}
		// The double is forwarded unchanged to the renderer.
		renderer.func_78483_a(notUsed);
	}
	
	public static void enableLightmap(EntityRenderer renderer, double notUsed) {
		if (MetroidClientEventHandler.shadersActive && !lighting) {
			OpenGlHelper.func_153163_f(MetroidClientEventHandler.lightingLoc, 1);
			lighting = true;
		}
        renderer.func_78463_b(notUsed);
	}
	
	/**
	 * True for the local player while justinBailey is set, or for any player whose data has morph set.
	 */
	public static boolean noArmor(EntityPlayer player) {
		if (player == Minecraft.func_71410_x().field_71439_g) {
			if (MetroidClientEventHandler.justinBailey) {
				return true;
		        }
		}
		if (MC3DataPlayer.get(player).morph) {
			return true;
		}
		return false;
	}
	
}
