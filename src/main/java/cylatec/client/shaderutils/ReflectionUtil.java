/*
 * Each getter looks up an int field on Framebuffer by its name at run time, so the code compiles
 * and runs whether or not that field exists. getField sees only public fields. A missing field, an
 * inaccessible one, or a null fbo all end in the catch.
 */
package cylatec.client.shaderutils;

import net.minecraft.client.shader.Framebuffer;

/**
 * Reads the extra framebuffer texture fields by name; returns -1 when a field can't be read.
 */
public class ReflectionUtil {

    public static int getFramebufferTexture2(Framebuffer fbo) {
        try {
            return Framebuffer.class.getField("framebufferTexture2").getInt(fbo);
        } catch (Exception e) {
            return -1;
        }
    }

    public static int getFramebufferTexture3(Framebuffer fbo) {
        try {
            return Framebuffer.class.getField("framebufferTexture3").getInt(fbo);
        } catch (Exception e) {
            return -1;
        }
    }

    public static int getFramebufferTexture4(Framebuffer fbo) {
        try {
            return Framebuffer.class.getField("framebufferTexture4").getInt(fbo);
        } catch (Exception e) {
            return -1;
        }
    }

    public static int getFramebufferTexture5(Framebuffer fbo) {
        try {
            return Framebuffer.class.getField("framebufferTexture5").getInt(fbo);
        } catch (Exception e) {
            return -1;
        }
    }
}
