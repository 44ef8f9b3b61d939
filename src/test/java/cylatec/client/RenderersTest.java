/*
 * Checks what the mod's renderers and models decide apart from the drawing itself: the pose armour
 * copies from the model it replaces, the ball a morphed player is drawn as, and the textures
 * chosen for cacatac variants and beams. A single client is started once and its player is shared
 * by all tests. Each texture check draws through the real registered renderer and then reads which
 * texture ended up bound. The tests change static state (the key bindings,
 * `MetroidArmor.originalModel`, the visor mode), and some of them set it back afterwards.
 */
package cylatec.client;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import cylatec.armor.MetroidArmor;
import cylatec.client.models.armor.ModelArmor;
import cylatec.entity.mob.EntityCacatac;
import cylatec.entity.projectile.EntityDarkBurst;
import cylatec.entity.projectile.EntityNovaBolt;
import cylatec.init.MC3Items;
import cylatec.utils.Util;
import standin.Host;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;

/** What the renderers and models work out besides drawing. */
public class RenderersTest
{
	/**
	 * Set once in `start`, after the client is running, so every test acts on the same player.
	 */
	private static EntityClientPlayerMP client;

	@BeforeClass
	public static void start() throws Exception
	{
		// Has to run before the `Minecraft` instance is read, because the player only exists once
		// the client has started.
		ClientStartTest.startClient("RenderersTest");
		client = Minecraft.func_71410_x().field_71439_g;
	}

	/**
	 * Reads the path of the texture that was bound most recently, so the answer depends on
	 * whatever drew last.
	 */
	private static String bound()
	{
		return Minecraft.func_71410_x().field_71446_o.boundTexture.func_110623_a();
	}

	/** The texture bound after the renderer registered for a class draws the entity. */
	private static String drawn(Class<? extends Entity> type, Entity entity)
	{
		((Render) RenderManager.field_78727_a.field_78729_o.get(type)).func_76986_a(entity, 0, 0, 0, 0, 1);
		// Read straight after drawing, so nothing else can bind a texture in between.
		return bound();
	}

	@Test
	public void armourCopiesThePoseOfTheModelItReplaces()
	{
		ModelArmor armour = new ModelArmor(0.5F, 0, 64, 32)
		{
		};
		// The static is shared with the armour code, so setting it here is what gives the armour a
		// model to copy from.
		ModelBiped original = MetroidArmor.originalModel = new ModelBiped();
		client.field_71071_by.field_70462_a[0] = new ItemStack(MC3Items.beam);
		KeyBinding.func_74510_a(Keyboard.KEY_F, true); // a beam in use aims
		armour.func_78087_a(0.3F, 0.5F, 0, 30, 10, 0.0625F, client);
		// With the beam in use, the arm gets the head's 10 degree angle less a quarter turn:
		// 0.1745 - 1.5708 = -1.3963 radians.
		assertEquals(Math.toRadians(10) - Math.PI / 2, original.field_78112_f.field_78795_f, 1e-6);
		// The armour and the model it replaces, listed part by part in the same order so index i
		// pairs them up.
		ModelRenderer[] tos = {armour.field_78116_c, armour.field_78114_d, armour.field_78115_e, armour.field_78112_f, armour.field_78113_g, armour.field_78123_h, armour.field_78124_i};
		ModelRenderer[] froms = {original.field_78116_c, original.field_78114_d, original.field_78115_e, original.field_78112_f, original.field_78113_g, original.field_78123_h, original.field_78124_i};
		// Both angle fields of all seven parts must match, not just the arm that aims.
		for (int i = 0; i < 7; i++)
			assertTrue(froms[i].field_78795_f == tos[i].field_78795_f && froms[i].field_78796_g == tos[i].field_78796_g);
		MetroidArmor.originalModel = null; // nothing to copy: posed as a plain biped
		armour.func_78087_a(0, 0, 0, 30, 10, 0.0625F, client);
		// Limb swing is 0 here, so a plain biped leaves this angle at zero.
		assertEquals(0, armour.field_78112_f.field_78795_f, 1e-6);
		// Releasing the key keeps later tests from aiming.
		KeyBinding.func_74510_a(Keyboard.KEY_F, false);
	}

	@Test
	public void aMorphedPlayerWhoMovesIsDrawnAsTheBallRolledByHisMovement()
	{
		ClientStartTest.press(Keyboard.KEY_C); // into the ball
		// The Varia chestplate in armour slot 2 is what selects the varia ball texture checked
		// below.
		client.field_71071_by.field_70460_b[2] = new ItemStack(MC3Items.variaSuitChestplate);
		client.func_70030_z(); // as the client world's update: he moves 0.5 this tick
		// A move of (0.3, 0, 0.4) covers sqrt(0.09 + 0.16) = 0.5.
		client.func_70091_d(0.3, 0, 0.4);
		Host.tick(1);
		// The event bus's post returns true when the event was cancelled.
		assertTrue(MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(client, null, 0.5F))); // his own drawing is cancelled
		assertEquals("textures/entities/morphball_varia.png", bound());
		assertEquals(0.5, Util.getBallRot(client.func_110124_au()), 1e-6); // half of 0.5 / 0.5 radians
		// Pressing the key again leaves the ball, and clearing the chestplate puts the player back
		// as he was.
		ClientStartTest.press(Keyboard.KEY_C);
		client.field_71071_by.field_70460_b[2] = null;
	}

	@Test
	public void cacatacsTakeTheirVariantsTextureAndBeamsTheEchoInTheEchoVisor()
	{
		EntityCacatac cacatac = new EntityCacatac(client.field_70170_p);
		// Each variant number maps to its own texture, e.g. 2 gives red and 5 gives green.
		cacatac.setCacatacType(2);
		assertEquals("textures/entities/cacatac_red.png", drawn(EntityCacatac.class, cacatac));
		cacatac.setCacatacType(5);
		assertEquals("textures/entities/cacatac_green.png", drawn(EntityCacatac.class, cacatac));

		EntityNovaBolt bolt = new EntityNovaBolt(client.field_70170_p);
		assertEquals("textures/entities/entitynovabolt.png", drawn(EntityNovaBolt.class, bolt));
		// This static stays set for the rest of the method, so every draw below is made in the
		// echo visor.
		MetroidClientEventHandler.visormode = ClientProxy.echo;
		assertEquals("textures/entities/echo.png", drawn(EntityNovaBolt.class, bolt));
		EntityDarkBurst flare = new EntityDarkBurst(client.field_70170_p);
		flare.flare = true; // an ISpecialEcho that makes none
		// The flare is drawn by the bolt's renderer, so only the flag decides that no echo texture
		// is used.
		assertEquals("textures/entities/entitynovabolt.png", drawn(EntityNovaBolt.class, flare));
	}
}
