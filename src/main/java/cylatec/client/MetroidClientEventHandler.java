package cylatec.client;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import cylatec.MC3DataPlayer;
import cylatec.Main;
import cylatec.api.VisorType;
import cylatec.api.item.IMetroidArmor;
import cylatec.armor.MetroidArmorHelper;
import cylatec.client.models.entity.ModelMorphBall;
import cylatec.utils.Util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent17;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

/**
 * Client state of the visors and of the visor shaders, shared with the tick handler, GLBypass and
 * the renderers, and the client Forge events that feed it. runShaders, stopShaders2, skipSky and
 * deleteFbTex are called from the game's renderer through the bytecode patches.
 */
@SideOnly(Side.CLIENT)
public class MetroidClientEventHandler
{
	/**
	 * The visor in use; checkVisorMode keeps it one the helmet has.
	 */
	public static VisorType visormode;
	/**
	 * The visor last accepted by the VisorChangedEvent listeners.
	 */
	public static VisorType prevvisormode;
	/**
	 * Set by /justin bailey: the local player's armour is hidden (GLBypass.noArmor).
	 */
	public static boolean justinBailey;
	/**
	 * Partial tick of the player being drawn; ModelArmor poses the arm swing with it.
	 */
	public static float partial;
	/**
	 * Drawn in place of a morphed player.
	 */
	private static final ModelMorphBall ball = new ModelMorphBall();
	/**
	 * The echo visor's pulse, 0 to 39, turned by the tick handler.
	 */
	public static int echoKey;
	/**
	 * Spin of the screw attack and of the boosters in degrees, turned by the tick handler.
	 */
	public static int screwAttackRot;
	public static int boosterrot;
	/**
	 * Wheel icons of a beam or visor the item lacks.
	 */
	public static final ResourceLocation blankbeam = new ResourceLocation("mc3", "textures/gui/beams/blank.png");
	public static final ResourceLocation blankvisor = new ResourceLocation("mc3", "textures/gui/visors/blank.png");
	/**
	 * Sounds heard while the echo visor is on, which that visor shows; emptied when the player
	 * leaves the world.
	 */
	public static final List<ISound> sounds = new ArrayList<ISound>();
	
	/**
	 * True while the visor shader program is in use, from runShaders to stopShaders2.
	 */
	public static boolean shadersActive;
	/**
	 * Uniform locations in the shader program: texturing, lighting normals, fog, the blend
	 * factors, the texture type (1 for the block atlas), the lightmap and the visor mode.
	 */
	public static int texLoc, normalsLoc, fogLoc, srcBlendLoc, dstBlendLoc, texTypeLoc, lightingLoc, modeLoc;
	/**
	 * 0 means no program built; runShaders builds one when it finds 0.
	 */
	private static int program;
	/**
	 * Set when the shader sources could not be read; no new try until the shaders are unloaded.
	 */
	private static boolean loadFailed;
	
	/**
	 * Falls back to the combat visor, which every suit has, when the player wears no Metroid
	 * helmet or the helmet lacks the visor in use. The first call starts both visors at combat,
	 * so that start posts no change event.
	 */
	public static void checkVisorMode()
	{
		// ClientProxy.combat must already exist, so this runs only after preInit.
		if(visormode == null)
			visormode = prevvisormode = ClientProxy.combat;
		// With no player yet, the visor in use is kept unchanged.
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		if(player == null)
			return;
		ItemStack helmet = player.func_82169_q(3);
		// The cast is reached only when isMetroidArmor has accepted the stack, thanks to the
		// short-circuit.
		if(!MetroidArmorHelper.isMetroidArmor(helmet) || !visormode.hasUpgrade(player, (IMetroidArmor)helmet.func_77973_b(), helmet))
			visormode = ClientProxy.combat;
	}
	
	/**
	 * The shader mode of the visor in use: 0 plain, 1 dark visor, 2 thermal, 3 echo.
	 * RenderBeamBase draws its echo quads in mode 0 and sets 3 back.
	 */
	private static int shaderMode()
	{
		// Visors compare by identity with the ClientProxy instances; combat, command and night
		// vision all fall through to 0.
		if(visormode == ClientProxy.echo)
			return 3;
		if(visormode == ClientProxy.thermal)
			return 2;
		if(visormode == ClientProxy.darkv)
			return 1;
		return 0;
	}
	
	/**
	 * Start of the world's rendering, after the camera is set: puts the visor shaders in use
	 * when the options allow them, building the program on first use.
	 */
	public static void runShaders(float partialTicks)
	{
		// && binds tighter than ||: return when shaders are off, or when no program exists and
		// building one fails. After a failed read, loadShaders returns false at once, so nothing
		// is read again each frame.
		if(!ClientProxy.useShaders || program == 0 && !loadShaders())
			return;
		GL20.glUseProgram(program);
		shadersActive = true;
		// The mode is set after the program is in use, and again every frame, so a visor change
		// shows on the next frame.
		OpenGlHelper.func_153163_f(modeLoc, shaderMode());
	}
	
	/**
	 * End of the world's rendering: the rest of the frame is drawn without the shaders.
	 */
	public static void stopShaders2()
	{
		// Calling this without runShaders does nothing, so unloadShaders can always call it.
		if(shadersActive)
		{
			GL20.glUseProgram(0);
			shadersActive = false;
		}
	}
	
	/**
	 * The sky is left out while a visor shader paints the view.
	 */
	public static boolean skipSky()
	{
		// In mode 0 the sky is drawn even with the shaders on.
		return shadersActive && shaderMode() != 0;
	}
	
	/**
	 * Deletes one of the colour textures the patch adds to the framebuffer; returns -1, the value
	 * of "no texture", for the field.
	 */
	public static int deleteFbTex(int texture)
	{
		// 0 passes the test too; GL ignores a request to delete name 0.
		if(texture > -1)
			GL11.glDeleteTextures(texture);
		return -1;
	}
	
	/**
	 * Stops and deletes the shader program; the next runShaders builds it again if shaders are
	 * on.
	 */
	public static void unloadShaders()
	{
		// Stopped first, so the program being deleted is no longer in use.
		stopShaders2();
		if(program != 0)
		{
			GL20.glDeleteProgram(program);
			program = 0;
		}
		// Cleared so that, after new resources, a failed read is tried again.
		loadFailed = false;
	}
	
	/**
	 * Builds the program from mc3:shaders/visor.vsh and visor.fsh and finds its uniforms. A new
	 * program has every uniform at 0, which GLBypass's flags are set to match.
	 */
	private static boolean loadShaders()
	{
		if(loadFailed)
			return false;
		String vertex, fragment;
		try
		{
			// Both files are read before any GL object is made, so a read failure leaves no
			// half-built program.
			vertex = readShader("visor.vsh");
			fragment = readShader("visor.fsh");
		}
		catch(IOException e)
		{
			Main.logger.warn("The visor shaders could not be read, so they stay off: " + e);
			loadFailed = true;
			return false;
		}
		program = GL20.glCreateProgram();
		attachShader(GL20.GL_VERTEX_SHADER, vertex);
		attachShader(GL20.GL_FRAGMENT_SHADER, fragment);
		GL20.glLinkProgram(program);
		texLoc = GL20.glGetUniformLocation(program, "tex");
		normalsLoc = GL20.glGetUniformLocation(program, "normals");
		fogLoc = GL20.glGetUniformLocation(program, "fog");
		srcBlendLoc = GL20.glGetUniformLocation(program, "srcBlend");
		dstBlendLoc = GL20.glGetUniformLocation(program, "dstBlend");
		texTypeLoc = GL20.glGetUniformLocation(program, "texType");
		lightingLoc = GL20.glGetUniformLocation(program, "lighting");
		modeLoc = GL20.glGetUniformLocation(program, "mode");
		GLBypass.tex = GLBypass.normals = GLBypass.fog = GLBypass.lighting = false;
		return true;
	}
	
	private static void attachShader(int type, String source)
	{
		int shader = GL20.glCreateShader(type);
		GL20.glShaderSource(shader, source);
		GL20.glCompileShader(shader);
		GL20.glAttachShader(program, shader);
		// Deleting an attached shader only marks it; GL frees it with the program.
		GL20.glDeleteShader(shader);
	}
	
	private static String readShader(String name) throws IOException
	{
		// Read as UTF-8 whatever the platform default; any IOException goes to loadShaders, which
		// keeps the shaders off until unloaded.
		BufferedReader reader = new BufferedReader(new InputStreamReader(Minecraft.func_71410_x().func_110442_L().func_110536_a(new ResourceLocation("mc3", "shaders/" + name)).func_110527_b(), "UTF-8"));
		try
		{
			StringBuilder source = new StringBuilder();
			String line;
			while((line = reader.readLine()) != null)
				source.append(line).append('\n');
			return source.toString();
		}
		finally
		{
			// Closed even when reading fails.
			reader.close();
		}
	}
	
	/**
	 * A morphed player is drawn as the ball, rolled by Util's roll at this partial tick, where the
	 * renderer would draw him, turned to where he looks; his own drawing is cancelled.
	 */
	@SubscribeEvent
	public void onRenderPlayer(RenderPlayerEvent.Pre event)
	{
		// Set before the morph check, so ModelArmor and Util see the partial tick of every player
		// drawn, not only morphed ones.
		partial = Util.partial = event.partialRenderTick;
		EntityPlayer player = (EntityPlayer)event.entityLiving;
		// An unmorphed player is drawn by the game as usual.
		if(!MC3DataPlayer.get(player).morph)
			return;
		// The feet are the bottom of his box taken back to the partial tick: MetroidTickHandler
		// lowers the own player's position, not his box, while rendering.
		double x = player.field_70142_S + (player.field_70165_t - player.field_70142_S) * partial - RenderManager.field_78725_b;
		// E.g. a player who rose 0.4 this tick, drawn at partial 0.25, is drawn 0.3 below the
		// bottom of his box.
		double y = player.field_70121_D.field_72338_b - (player.field_70163_u - player.field_70137_T) * (1 - partial) - RenderManager.field_78726_c;
		double z = player.field_70136_U + (player.field_70161_v - player.field_70136_U) * partial - RenderManager.field_78723_d;
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		// The yaw is blended between last tick and this one, like the position.
		GL11.glRotatef(180F - (player.field_70126_B + (player.field_70177_z - player.field_70126_B) * partial), 0F, 1F, 0F);
		// Model units stand upside down, 24 of them (1.5 blocks) above the feet.
		GL11.glScalef(-1F, -1F, 1F);
		GL11.glTranslatef(0F, -1.5F, 0F);
		// 0.0625 is 1/16 of a block per model unit, so the 24 units above are 1.5 blocks.
		ball.func_78088_a(player, 0F, 0F, 0F, 0F, 0F, 0.0625F);
		GL11.glPopMatrix();
		// Cancelled, or the player's own model would be drawn over the ball.
		event.setCanceled(true);
	}
	
	@SubscribeEvent
	public void onPlaySound(PlaySoundEvent17 event)
	{
		// Only while the echo visor is in use; a null result, meaning no sound will play, is
		// skipped.
		if(visormode == ClientProxy.echo && event.result != null)
			sounds.add(event.result);
	}
	
	/**
	 * New resources may hold new shader sources: the program is dropped and built again on its
	 * next use.
	 */
	public static class ReloadListener implements IResourceManagerReloadListener
	{
		@Override
		public void func_110549_a(IResourceManager manager)
		{
			// Only drops the program; the next runShaders builds it from the new sources.
			unloadShaders();
		}
	}
}
