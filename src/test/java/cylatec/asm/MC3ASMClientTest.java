/*
 * Checks the client-side patches by building game classes in the shapes those patches match and
 * running against them. The Launch runner compiles each INPUTS entry from the nested class of the
 * same simple name and loads this class through a LaunchClassLoader that has the plugin's
 * transformers registered. start() then launches a client through Host and logs a player in before
 * any test reads mc. Most tests call the patched methods and check what they do: the armour model,
 * the shader program around world drawing, the music choice, extra framebuffer textures, and GL
 * calls routed through GLBypass. The last two tests run MC3ASMClient on the built short-name
 * classes and search the calls it leaves behind, while the tests share static switches such as
 * ClientProxy.useShaders and MetroidClientEventHandler.visormode.
 */
package cylatec.asm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.mojang.authlib.GameProfile;

import cylatec.MC3DataPlayer;
import cylatec.armor.MetroidArmor;
import cylatec.biomes.BiomeRegistry;
import cylatec.client.ClientProxy;
import cylatec.client.GLBypass;
import cylatec.client.MC3Music;
import cylatec.client.MetroidClientEventHandler;
import cylatec.client.shaderutils.ReflectionUtil;
import cylatec.init.MC3Items;

import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSound;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

import standin.Host;

/** The client patches on classes built in the shapes they match, run inside the stand-in launch with the client started. */
@RunWith(MC3ASMCommonTest.Launch.class)
public class MC3ASMClientTest
{
	/** As in MC3ASMCommonTest. */
	public static final String[] INPUTS = {"net.minecraft.client.renderer.entity.RenderPlayer", "net.minecraft.client.model.ModelBiped",
			"net.minecraftforge.client.ForgeHooksClient", "net.minecraft.client.entity.AbstractClientPlayer", "net.minecraft.client.entity.EntityOtherPlayerMP",
			"net.minecraft.client.renderer.EntityRenderer", "net.minecraft.client.renderer.culling.ClippingHelperImpl", "net.minecraft.client.Minecraft",
			"net.minecraft.client.audio.MusicTicker", "net.minecraft.client.audio.SoundHandler", "net.minecraft.client.shader.Framebuffer",
			"net.minecraft.client.renderer.texture.TextureUtil", "net.minecraft.client.renderer.OpenGlHelper", "net.minecraft.client.renderer.texture.TextureManager",
			"net.minecraft.client.renderer.RenderBlocks",
			"abb", "blg", "bop", "bmy", "bmw", "bqx", "bqf", "blt", "bth", "bao", "buu", "bmg", "aji", "rf", "blm"};

	/**
	 * Its superclass is the very class it is built as, so launch adds its fields and
	 * non-constructor methods to the game's own ModelBiped instead of replacing it; the
	 * constructor only lets this compile.
	 */
	public static class ModelBiped extends net.minecraft.client.model.ModelBiped
	{
		/**
		 * The armour test expects this false on a model chosen for a suit alone and true once the
		 * wearer holds a beam.
		 */
		public boolean aimedBow;

		ModelBiped(float scale) { super(scale); }
	}

	public static class RenderPlayer extends net.minecraft.client.renderer.entity.RenderPlayer
	{
		/** The model the last armour pass drew with. */
		public ModelBiped armourModel;

		/**
		 * Merged into the game's RenderPlayer like ModelBiped; pass 1 reads armour index 3 - 1 =
		 * 2, the chest piece the test puts on through equipment slot 3.
		 */
		public int shouldRenderPass(AbstractClientPlayer player, int slot, float partialTicks)
		{
			ItemStack stack = player.func_82169_q(3 - slot);
			int result = -1;
			// An empty slot returns -1 before any model is picked, so armourModel keeps the last
			// pass's model.
			if (stack == null) return result;
			net.minecraft.item.Item item = stack.func_77973_b();
			net.minecraft.item.ItemArmor armor = (net.minecraft.item.ItemArmor) item;
			// Pass 2 starts from the smaller 0.5 model and every other pass from the 1.0 one;
			// getArmorModel may swap either for the item's own.
			ModelBiped model = slot == 2 ? new ModelBiped(0.5F) : new ModelBiped(1.0F);
			// The patched call site: the model that comes back is the one the armour test compares
			// by identity.
			model = ForgeHooksClient.getArmorModel(player, stack, slot, model);
			armourModel = model;
			return 1;
		}
	}

	/**
	 * Has no superclass of its own, so launch builds the whole Forge class from it; the nested
	 * ForgeHooksClient that bop calls is renamed to this class too.
	 */
	public static class ForgeHooksClient
	{
		/** The item's own armour model, else the renderer's. */
		public static ModelBiped getArmorModel(EntityLivingBase entity, ItemStack stack, int slot, ModelBiped model)
		{
			// A null from the item keeps the renderer's model; a non-null one is cast to
			// ModelBiped, which after renaming is the game's class.
			net.minecraft.client.model.ModelBiped own = stack.func_77973_b().getArmorModel(entity, stack, slot);
			return own == null ? model : (ModelBiped) own;
		}
	}

	/**
	 * Extends EntityPlayer rather than its own target, so it is built as a complete replacement
	 * AbstractClientPlayer and not merged.
	 */
	public static abstract class AbstractClientPlayer extends net.minecraft.entity.player.EntityPlayer
	{
		public AbstractClientPlayer(net.minecraft.world.World world, GameProfile profile) { super(world, profile); }
	}

	/** Another player as the client sees it. */
	public static class EntityOtherPlayerMP extends AbstractClientPlayer
	{
		public EntityOtherPlayerMP(net.minecraft.world.World world, GameProfile profile) { super(world, profile); }
		/**
		 * Empty bodies that make the class concrete, so the armour test can construct another
		 * player with a world and a profile.
		 */
		public boolean func_70003_b(int level, String command) { return false; }
		public net.minecraft.util.ChunkCoordinates func_82114_b() { return null; }
		public void func_145747_a(net.minecraft.util.IChatComponent message) {}
	}

	/**
	 * Merged into the game's EntityRenderer; the three ints record the current GL program after
	 * the camera step and after the sky fog, and how many fog setups ran.
	 */
	public static class EntityRenderer extends net.minecraft.client.renderer.EntityRenderer
	{
		/** The program in use once the camera is set and for the terrain; the fog set up for the sky. */
		public int program, terrain, fog;

		EntityRenderer() { super(null, null); }
		/**
		 * Empty, yet the shader switch is expected to take effect right after it, since program is
		 * read on the next step.
		 */
		public void setupCameraTransform(float partialTicks, int pass) {}
		/**
		 * Counting calls shows whether the sky was drawn: the shader test expects no fog setup
		 * under the thermal visor and one under combat.
		 */
		public void setupFog(int mode, float partialTicks) { fog++; }
		/**
		 * Both lightmap wrappers call the game's methods, which the client patch sends through
		 * GLBypass so the lighting uniform follows them.
		 */
		public void enableLightmap(double unused) { func_78463_b(unused); }
		public void disableLightmap(double unused) { func_78483_a(unused); }

		/** The camera, the sky with its fog, the terrain. */
		public void renderWorld(float partialTicks, long finishTime)
		{
			// The order camera, clipping instance, sky fog, terrain matches blt.a(float, long),
			// the short-name shape of the same method.
			setupCameraTransform(partialTicks, 0);
			// Read while the visor program should be active; the test requires it non-zero with
			// shaders on and 0 with them off.
			program = GL11.glGetInteger(GL20.GL_CURRENT_PROGRAM);
			ClippingHelperImpl.getInstance();
			setupFog(1, partialTicks);
			// The test expects the same program here as after the camera, and none at all once
			// renderWorld returns.
			terrain = GL11.glGetInteger(GL20.GL_CURRENT_PROGRAM);
		}
	}

	/**
	 * Replaced whole; renderWorld calls getInstance between the camera and the sky fog, where blt
	 * calls bmw.a().
	 */
	public static class ClippingHelperImpl
	{
		public static ClippingHelperImpl getInstance() { return new ClippingHelperImpl(); }
	}

	/**
	 * Merged into the game's Minecraft; the test reaches the client through this type once
	 * func_71410_x returns the game instance.
	 */
	public static class Minecraft extends net.minecraft.client.Minecraft
	{
		public MusicTicker mcMusicTicker;
		public SoundHandler mcSoundHandler;

		Minecraft() { super(0, 0); }

		/** The game's own choice: its music in a world, the menu's outside. */
		public MusicTicker.MusicType func_147109_W() { return field_71439_g != null ? MusicTicker.MusicType.GAME : MusicTicker.MusicType.MENU; }
	}

	/**
	 * updates counts how many times the music ticker ran, so the sound test can see
	 * forceSoundUpdate step it exactly once.
	 */
	public static class MusicTicker extends net.minecraft.client.audio.MusicTicker
	{
		public int updates;

		public void update() { updates++; }
	}

	public static class SoundHandler extends net.minecraft.client.audio.SoundHandler
	{
		public void update() { func_73660_a(); }
	}

	/**
	 * Merged into the game's Framebuffer; createFramebuffer takes its texture id from the counting
	 * TextureUtil below, so the four textures the patch adds get the next ids.
	 */
	public static class Framebuffer extends net.minecraft.client.shader.Framebuffer
	{
		public int framebufferTexture, framebufferTextureWidth, framebufferTextureHeight;

		Framebuffer() { super(0, 0, false); }

		public void createFramebuffer(int width, int height)
		{
			framebufferTextureWidth = width;
			framebufferTextureHeight = height;
			framebufferTexture = TextureUtil.glGenTextures();
			GL11.glBindTexture(3553, framebufferTexture);
			GL11.glTexImage2D(3553, 0, 32856, width, height, 0, 6408, 5121, (ByteBuffer) null);
			// The attach call after which the patched class gains its extra textures; bmg.b
			// reaches the same point through buu.a.
			OpenGlHelper.func_153188_a(OpenGlHelper.field_153198_e, OpenGlHelper.field_153200_g, 3553, framebufferTexture, 0);
		}

		/**
		 * Binds the texture, sets its filter, then binds 0 again so no texture stays bound.
		 */
		public void setFramebufferFilter(int filter)
		{
			GL11.glBindTexture(3553, framebufferTexture);
			GL11.glTexParameterf(3553, 10241, filter);
			GL11.glBindTexture(3553, 0);
		}

		public void unbindFramebuffer() {}

		/**
		 * -1 marks a deleted texture, so a second call skips glDeleteTextures.
		 */
		public void deleteFramebuffer()
		{
			unbindFramebuffer();
			if (framebufferTexture > -1)
			{
				GL11.glDeleteTextures(framebufferTexture);
				framebufferTexture = -1;
			}
		}
	}

	/**
	 * Replaced whole: ids come from a counter rather than GL, so they rise by one per call,
	 * starting at 1.
	 */
	public static class TextureUtil
	{
		private static int generated;

		public static int glGenTextures() { return ++generated; }
	}

	/**
	 * Merged; the two constants and the empty attach method are what createFramebuffer passes and
	 * calls.
	 */
	public static class OpenGlHelper extends net.minecraft.client.renderer.OpenGlHelper
	{
		public static final int field_153198_e = 36160, field_153200_g = 36064;

		public static void func_153188_a(int target, int attachment, int textureTarget, int texture, int level) {}
	}

	/**
	 * Merged; bindTexture calls the game's method, which the client patch reroutes to
	 * GLBypass.bindTexture.
	 */
	public static class TextureManager extends net.minecraft.client.renderer.texture.TextureManager
	{
		public void bindTexture(ResourceLocation location) { func_110577_a(location); }
	}

	/** Its east face's texture coordinates (Java 6, as the game's). */
	public static class RenderBlocks
	{
		public net.minecraft.world.IBlockAccess field_147845_a;
		/**
		 * flipTexture and the Y bounds are what the V patch reads, in the order the last test
		 * lists them.
		 */
		public boolean flipTexture;
		public double renderMinY, renderMaxY;

		public void renderFaceXPos(net.minecraft.block.Block block, double x, double y, double z, net.minecraft.util.IIcon icon)
		{
			Object tessellator = null;
			// V runs downward from the block's top: with renderMinY 0 and renderMaxY 1, minV is 16
			// - 16 = 0 and maxV is 16 - 0 = 16.
			double minU = 0.0D, maxU = 16.0D, minV = 16.0D - renderMaxY * 16.0D, maxV = 16.0D - renderMinY * 16.0D;
			if (flipTexture) minU = maxU;
		}
	}

	// Short-name shapes (the obfuscated game).

	public static class abb {}
	/**
	 * Empty types that exist only so the short-name methods below have parameter and return types
	 * under those names.
	 */
	public static class blg {}
	public static class bmy {}
	public static class bqx {}
	public static class bth {}
	public static class aji {}
	public interface rf {}

	/**
	 * The short-name RenderBlocks: k and l sit where renderMinY and renderMaxY are, rf is the
	 * icon, and f is the east face.
	 */
	public static class blm
	{
		public boolean flipTexture;
		public double k, l;

		public void f(aji block, double x, double y, double z, rf icon)
		{
			Object tessellator = null;
			// Same arithmetic as renderFaceXPos: minV reads l and maxV reads k, so the patch must
			// read k before l.
			double minU = 0.0D, maxU = 16.0D, minV = 16.0D - l * 16.0D, maxV = 16.0D - k * 16.0D;
			if (flipTexture) minU = maxU;
		}
	}

	/**
	 * Armour-pass shape: the patched class must call ClientUtil.isHoldingBeam and touch field
	 * bhm.o, as the short-name test lists.
	 */
	public static class bop
	{
		public int a(blg player, int slot, float partialTicks)
		{
			// Remapped at build time to the game's ForgeHooksClient, the call the patch locates in
			// this method.
			Object model = ForgeHooksClient.getArmorModel(null, null, slot, null);
			return 1;
		}
	}

	public static class bmw
	{
		public static bmy a() { return null; }
	}

	public static class bqf
	{
		public void a(bqx location) {}
	}

	/**
	 * Mirrors EntityRenderer: the two a overloads taking floats are the camera and fog steps,
	 * a(double) and b(double) toggle the lightmap, and a(float, long) draws the world.
	 */
	public static class blt
	{
		public void a(float partialTicks, int pass) {}
		public void a(int mode, float partialTicks) {}
		public void a(double unused) {}
		public void b(double unused) {}

		public void a(float partialTicks, long finishTime)
		{
			a(partialTicks, 0);
			bmw.a();
			a(1, partialTicks);
			b(0.0D);
			a(0.0D);
			// A texture bind inside the world method, giving the patch a bqf.a call to send to
			// GLBypass.bindTexture.
			new bqf().a(null);
		}
	}

	/**
	 * Y() plays func_147109_W; after patching it must ask ClientUtil.getMetroidMusic, and the
	 * class must gain forceSoundUpdate.
	 */
	public static class bao
	{
		public bth Y() { return null; }
	}

	public static class buu
	{
		public static void a(int target, int attachment, int textureTarget, int texture, int level) {}
	}

	/**
	 * Framebuffer shape: g plays framebufferTexture, e unbinds, a deletes, and b creates and ends
	 * with the attach call buu.a.
	 */
	public static class bmg
	{
		public int g;

		public void e() {}
		public void a() { e(); }

		public void b(int width, int height)
		{
			g = 1;
			buu.a(0, 0, 0, 0, 0);
		}
	}

	/**
	 * Set once by start() and shared by every test here.
	 */
	private static Minecraft mc;

	@BeforeClass
	public static void start() throws Exception
	{
		// The shader files go under the built classes directory, which is first on the launch
		// class path, so the visor shaders load from these minimal sources.
		File shaders = new File(MC3ASMCommonTest.dir(MC3ASMClientTest.class), "assets/mc3/shaders");
		FileUtils.writeStringToFile(new File(shaders, "visor.vsh"), "void main() {}\n");
		FileUtils.writeStringToFile(new File(shaders, "visor.fsh"), "void main() {}\n");
		File run = new File("target/run/MC3ASMClientTest/game");
		// A fresh game directory each run keeps worlds and settings from earlier runs out.
		FileUtils.deleteDirectory(run);
		Host.startClient(run);
		Host.login("Steve");
		// One tick after login gives the client a world and a player; the music test relies on
		// that player to get the game's own music.
		Host.tick(1);
		mc = (Minecraft) Minecraft.func_71410_x();
	}

	/**
	 * Reads one int from the uniform at location in whatever program is current, so it is only
	 * meaningful while the visor shaders run.
	 */
	private static int uniform(int location)
	{
		IntBuffer value = IntBuffer.allocate(1);
		GL20.glGetUniform(GL11.glGetInteger(GL20.GL_CURRENT_PROGRAM), location, value);
		return value.get(0);
	}

	@Test
	public void hiddenArmourDrawsNothingAndABeamHoldersArmourAims()
	{
		EntityOtherPlayerMP other = new EntityOtherPlayerMP(mc.field_71441_e, new GameProfile(null, "Other"));
		ItemStack chest = new ItemStack(MC3Items.powerSuitChestplate);
		other.func_70062_b(3, chest);
		RenderPlayer render = new RenderPlayer();
		// Pass 1 is the chest piece; with only the suit on, the model must be
		// MetroidArmor.originalModel and not aimed.
		render.shouldRenderPass(other, 1, 0.0F);
		assertSame(MetroidArmor.originalModel, render.armourModel);
		assertFalse(render.armourModel.aimedBow);
		// Morphing plus a beam in the held slot switches the model to ClientProxy.noarmor and aims
		// it.
		MC3DataPlayer.get(other).morph = true;
		other.func_70062_b(0, new ItemStack(MC3Items.beam));
		render.shouldRenderPass(other, 1, 0.0F);
		assertSame(ClientProxy.noarmor, render.armourModel);
		assertTrue(render.armourModel.aimedBow);
		// For the local player the item gives no model until the handler's flag is set; the flag
		// is cleared again so later tests start from false.
		assertEquals(null, chest.func_77973_b().getArmorModel(mc.field_71439_g, chest, 1));
		MetroidClientEventHandler.justinBailey = true;
		assertSame(ClientProxy.noarmor, chest.func_77973_b().getArmorModel(mc.field_71439_g, chest, 1));
		MetroidClientEventHandler.justinBailey = false;
	}

	@Test
	public void theWorldIsDrawnThroughTheVisorShadersWhoseViewLeavesTheSkyOut()
	{
		EntityRenderer renderer = (EntityRenderer) mc.field_71460_t;
		// Thermal expects 0 sky fog setups and combat 1, so the thermal view leaves the sky out
		// while combat keeps it.
		ClientProxy.useShaders = true;
		Object[][] cases = {{ClientProxy.thermal, 0}, {ClientProxy.combat, 1}};
		for (Object[] c : cases)
		{
			MetroidClientEventHandler.visormode = (cylatec.api.VisorType) c[0];
			// Reset per case so each count belongs to one renderWorld call.
			renderer.fog = 0;
			renderer.renderWorld(0.5F, 0L);
			assertNotEquals(0, renderer.program);
			assertEquals(renderer.program, renderer.terrain);
			assertEquals(c[1], renderer.fog);
			assertEquals(0, GL11.glGetInteger(GL20.GL_CURRENT_PROGRAM));
		}
		// With shaders off, fog is not reset: the combat case left 1, and this call adds 1 more,
		// giving 2 even under the thermal visor.
		ClientProxy.useShaders = false;
		MetroidClientEventHandler.visormode = ClientProxy.thermal;
		renderer.renderWorld(0.5F, 0L);
		assertEquals(0, renderer.program);
		assertEquals(2, renderer.fog);
	}

	@Test
	public void theBiomesMusicIsChosenAndASoundUpdateCanBeForced() throws Exception
	{
		assertSame(MusicTicker.MusicType.GAME, mc.func_147109_W());
		// With the biome changed, the patched choice returns that biome's music in place of the
		// game's.
		mc.field_71441_e.setBiome(0, 0, BiomeRegistry.biomeTallonOverworld);
		assertSame(MC3Music.TALLONOVERWORLD.music, mc.func_147109_W());
		// A fresh ticker starts updates at 0, so the later check counts only forceSoundUpdate's
		// own run.
		mc.mcMusicTicker = new MusicTicker();
		mc.mcSoundHandler = (SoundHandler) mc.func_147118_V();
		ISound sound = new PositionedSound(new ResourceLocation("mc3:beam.fire")) {};
		mc.func_147118_V().func_147682_a(sound);
		assertTrue(mc.func_147118_V().func_147692_c(sound));
		// Called by reflection because the method only exists on the patched class and the
		// compiled test cannot name it.
		mc.getClass().getMethod("forceSoundUpdate").invoke(mc);
		assertFalse(mc.func_147118_V().func_147692_c(sound));
		assertEquals(1, mc.mcMusicTicker.updates);
	}

	@Test
	public void theFramebufferGainsFourTexturesThatReflectionUtilReads()
	{
		// Built from the game's class yet cast to the nested type, which works because launch
		// merged the nested members into that class.
		Framebuffer fb = (Framebuffer) new net.minecraft.client.shader.Framebuffer(8, 8, true);
		fb.createFramebuffer(8, 8);
		fb.setFramebufferFilter(9728);
		int[] textures = {ReflectionUtil.getFramebufferTexture2(fb), ReflectionUtil.getFramebufferTexture3(fb), ReflectionUtil.getFramebufferTexture4(fb), ReflectionUtil.getFramebufferTexture5(fb)};
		for (int i = 0; i < 4; i++)
		{
			// The extra textures come straight after the first: if framebufferTexture is 7, the
			// four are 8, 9, 10 and 11.
			assertEquals(fb.framebufferTexture + i + 1, textures[i]);
		}
		fb.deleteFramebuffer();
		// An AND of ints is -1 only when every operand is -1, so this requires all four extra
		// textures to be marked deleted.
		assertEquals(-1, ReflectionUtil.getFramebufferTexture2(fb) & ReflectionUtil.getFramebufferTexture3(fb) & ReflectionUtil.getFramebufferTexture4(fb) & ReflectionUtil.getFramebufferTexture5(fb));
	}

	@Test
	public void glCallsOfAnyClassButGLBypassGoThroughGLBypass()
	{
		ClientProxy.useShaders = true;
		MetroidClientEventHandler.visormode = ClientProxy.combat;
		MetroidClientEventHandler.runShaders(0.0F);
		// This test class is itself loaded through the launch loader, so its own GL11 calls are
		// rewritten to GLBypass and move the uniforms.
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		assertEquals(0, uniform(MetroidClientEventHandler.texLoc));
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		assertEquals(1, uniform(MetroidClientEventHandler.texLoc));
		assertTrue(GL11.glIsEnabled(GL11.GL_TEXTURE_2D));
		((TextureManager) mc.field_71446_o).bindTexture(TextureMap.field_110575_b);
		assertEquals(1, uniform(MetroidClientEventHandler.texTypeLoc));
		// The bind must still reach the game's TextureManager, which records the location it was
		// given.
		assertSame(TextureMap.field_110575_b, mc.field_71446_o.boundTexture);
		EntityRenderer renderer = (EntityRenderer) mc.field_71460_t;
		renderer.enableLightmap(0.0D);
		assertEquals(1, uniform(MetroidClientEventHandler.lightingLoc));
		renderer.disableLightmap(0.0D);
		assertEquals(0, uniform(MetroidClientEventHandler.lightingLoc));
		// GLBypass's own call reaches GL11 (were it rewritten, it would call itself)
		GLBypass.glEnable(GL11.GL_FOG);
		assertEquals(1, uniform(MetroidClientEventHandler.fogLoc));
		assertTrue(GL11.glIsEnabled(GL11.GL_FOG));
		// Leaves no program current, so later tests and renderWorld start from 0.
		MetroidClientEventHandler.stopShaders2();
	}

	@Test
	public void theShortNameBranchesCallTheSameHooks() throws Exception
	{
		// A separate instance run by hand on the built bytes, apart from the one the loader has
		// registered.
		IClassTransformer client = new MC3ASMClient();
		String handler = "cylatec/client/MetroidClientEventHandler.", bypass = "cylatec/client/GLBypass.";
		// Each row is a class name followed by strings that must appear in its transformed
		// listing; hooks under cylatec/ must also exist with a matching argument count.
		String[][] expected = {
				{"abb", "getArmorModel(Lsv;Ladd;I)Lbhm;", bypass + "noArmor(Lyz;)Z", "net/minecraft/item/Item.getArmorModel(Lsv;Ladd;I)Lbhm;"},
				{"bop", "cylatec/utils/ClientUtil.isHoldingBeam(Lsv;)Z", "bhm.o:Z"},
				{"blt", handler + "runShaders(F)V", handler + "stopShaders2()V", handler + "skipSky()Z", bypass + "enableLightmap(Lblt;D)V", bypass + "disableLightmap(Lblt;D)V", bypass + "bindTexture(Lbqf;Lbqx;)V"},
				{"bao", "cylatec/utils/ClientUtil.getMetroidMusic(Lbao;)Lbth;", "forceSoundUpdate()V", "bao.ax:Lbtg;"},
				{"bmg", handler + "deleteFbTex(I)I", "bmg.framebufferTexture5:I", "bqi.a()I", "buu.g:I"}};
		for (String[] shape : expected)
		{
			String out = MC3ASMCommonTest.transformed(getClass(), client, shape[0]);
			for (int i = 1; i < shape.length; i++)
			{
				assertTrue(shape[0] + ": " + shape[i], out.contains(shape[i]));
			}
		}
	}

	@Test
	public void bothRenderBlocksShapesTakeTheCorrectedVBeforeTheFlip() throws Exception
	{
		IClassTransformer client = new MC3ASMClient();
		// v ends with a space, so the joined string must appear as one run in the listing: the
		// correctV check, then each Y bound with its V lookup, then the flip read, with nothing in
		// between.
		String deob = "net/minecraft/client/renderer/RenderBlocks", v = "net/minecraft/util/IIcon.getInterpolatedV(D)F ";
		String[][] expected = {
				{"net.minecraft.client.renderer.RenderBlocks", "cylatec/client/ClientProxy.correctV:Z " + deob + ".renderMinY:D " + v + deob + ".renderMaxY:D " + v + deob + ".flipTexture:Z"},
				{"blm", "cylatec/client/ClientProxy.correctV:Z blm.k:D rf.b(D)F blm.l:D rf.b(D)F blm.flipTexture:Z"}};
		for (String[] shape : expected)
		{
			assertTrue(shape[0], MC3ASMCommonTest.transformed(getClass(), client, shape[0]).contains(shape[1]));
		}
	}
}
