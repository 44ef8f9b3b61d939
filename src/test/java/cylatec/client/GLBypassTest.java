/*
 * Tests the GLBypass wrappers, which pass GL calls and texture binds to the visor shaders, and
 * ClientUtil's choice of music. The shared client's shader program is read back through uniform(),
 * which queries the current program. The first test checks that a wrapper updates a uniform only
 * when its tracked value changes, and only while the shaders run. The second test sets screens,
 * biome and height and reads the chosen music, then checks armour hiding in morph.
 */
package cylatec.client;

import static org.junit.Assert.*;

import java.nio.IntBuffer;

import org.junit.BeforeClass;
import org.junit.Test;

import cylatec.MC3DataPlayer;
import cylatec.biomes.BiomeRegistry;
import cylatec.client.gui.GuiCredits;
import cylatec.client.renderers.entity.RenderShip;
import cylatec.utils.ClientUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.MusicTicker;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL20;

/** What the patched renderer, music ticker and armour calls get: GLBypass, ClientUtil. */
public class GLBypassTest
{
	private static EntityPlayerMP player;
	private static Minecraft mc;

	@BeforeClass
	public static void start() throws Exception
	{
		player = ClientStartTest.startClient("GLBypassTest");
		mc = Minecraft.func_71410_x();
	}

	private static int uniform(int location)
	{
		// Reads one int uniform from whichever program is bound now. So the location must belong
		// to that program.
		IntBuffer value = IntBuffer.allocate(1);
		GL20.glGetUniform(GL11.glGetInteger(GL20.GL_CURRENT_PROGRAM), location, value);
		return value.get(0);
	}

	@Test
	public void uniformsGoToTheShadersOnlyWhenAValueChangesAndTheShadersRun()
	{
		MetroidClientEventHandler.visormode = ClientProxy.thermal;
		MetroidClientEventHandler.runShaders(1F);
		int program = GL11.glGetInteger(GL20.GL_CURRENT_PROGRAM);
		// runShaders binds the program; the mode uniform is read back as 2 while thermal is the
		// visor.
		assertEquals(2, uniform(MetroidClientEventHandler.modeLoc));
		GLBypass.glEnable(GL11.GL_TEXTURE_2D);
		assertEquals(1, uniform(MetroidClientEventHandler.texLoc));
		// A direct write, made without GLBypass, so its tracked value stays at 1.
		GL20.glUniform1i(MetroidClientEventHandler.texLoc, 7); // unknown to GLBypass
		// GLBypass still tracks 1, so enabling again sends nothing and the 7 stays.
		GLBypass.glEnable(GL11.GL_TEXTURE_2D);
		OpenGlHelper.func_77473_a(GL13.GL_TEXTURE1);
		// Unit 1 is active, so disabling here does not touch the uniform for unit 0.
		GLBypass.glDisable(GL11.GL_TEXTURE_2D); // another texture unit
		OpenGlHelper.func_77473_a(GL13.GL_TEXTURE0);
		// The uniform still holds the 7 written directly, which proves neither call above sent a
		// value.
		assertEquals(7, uniform(MetroidClientEventHandler.texLoc));
		GLBypass.enableLightmap(mc.field_71460_t, 0);
		assertEquals(1, uniform(MetroidClientEventHandler.lightingLoc));
		GLBypass.bindTexture(mc.field_71446_o, TextureMap.field_110575_b);
		// Binding the lightmap leaves the texture type at the value set for the block atlas.
		GLBypass.bindTexture(mc.field_71446_o, GLBypass.lmap); // keeps the type
		assertEquals(1, uniform(MetroidClientEventHandler.texTypeLoc));
		GLBypass.bindTexture(mc.field_71446_o, RenderShip.tex);
		// The ship's texture sets the type back to 0.
		assertEquals(0, uniform(MetroidClientEventHandler.texTypeLoc));

		MetroidClientEventHandler.stopShaders2();
		// With the shaders stopped, glDisable acts on GL itself; texturing is turned off.
		GLBypass.glDisable(GL11.GL_TEXTURE_2D);
		assertFalse(GL11.glIsEnabled(GL11.GL_TEXTURE_2D));
		GL20.glUseProgram(program);
		// Binding the program again shows its uniform was not touched while the shaders were
		// stopped.
		assertEquals(7, uniform(MetroidClientEventHandler.texLoc));
		GL20.glUseProgram(0);

		MetroidClientEventHandler.runShaders(1F);
		// After the resource reload, the shaders are no longer active.
		mc.func_110436_a(); // new resources: the program is dropped
		assertFalse(MetroidClientEventHandler.shadersActive);
		ClientProxy.useShaders = false;
		MetroidClientEventHandler.runShaders(1F);
		// With useShaders off, runShaders binds no program.
		assertEquals(0, GL11.glGetInteger(GL20.GL_CURRENT_PROGRAM));
		// The flag is set back for the other tests, which share the client.
		ClientProxy.useShaders = true;
	}

	@Test
	public void theMusicFollowsTheCreditsTheBiomeAndTheHeightAndTheBallHidesTheArmour()
	{
		mc.func_147108_a(new GuiCredits(1));
		// The credits screen built with 1 picks the credits music; with no screen open, none is
		// picked.
		assertSame(MC3Music.CREDITS_MP2.music, ClientUtil.getMetroidMusic(mc));
		mc.func_147108_a(null);
		assertNull(ClientUtil.getMetroidMusic(mc));
		// The biome is set at the block column the player stands in.
		mc.field_71441_e.setBiome((int) Math.floor(mc.field_71439_g.field_70165_t), (int) Math.floor(mc.field_71439_g.field_70161_v), BiomeRegistry.biomeTorvusBog);
		mc.field_71439_g.field_70163_u = 49;
		assertSame(MC3Music.TORVUS.music, ClientUtil.getMetroidMusic(mc));
		mc.field_71439_g.field_70163_u = 48;
		// Height 49 gives the Torvus music and 48 the underwater track, so the switch lies between
		// them.
		assertSame(MC3Music.TORVUS_UNDERWATER.music, ClientUtil.getMetroidMusic(mc));
		// The added music type can be found by name with valueOf.
		assertSame(MC3Music.TORVUS.music, MusicTicker.MusicType.valueOf("TORVUS"));
		assertEquals(new ResourceLocation("mc3", "music.mp2.torvus"), MC3Music.TORVUS.music.func_148635_a());

		assertFalse(GLBypass.noArmor(player));
		MC3DataPlayer.get(player).morph = true;
		// Morph alone is enough to hide the armour.
		assertTrue(GLBypass.noArmor(player));
	}
}
