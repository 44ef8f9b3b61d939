/*
 * Starts a single-player client in a fresh folder and drives it with helpers that other client
 * test classes reuse. startClient, press and lastSent are called from ClientTicksTest,
 * GLBypassTest and KeyBindingHandlerMetroidTest. The one test checks the client proxy, its key
 * bindings and renderers. It then shows that the justin bailey command toggles armour hiding on
 * the client without sending anything to the server.
 */
package cylatec.client;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.network.simpleimpl.IMessage;

import cylatec.Main;
import cylatec.MetroidTickHandler;
import cylatec.client.renderers.entity.RenderShip;
import cylatec.client.renderers.entity.mob.RenderCacatac;
import cylatec.client.renderers.tileentity.TileEntityItemPipeRenderer;
import cylatec.entity.item.EntityMetroidShip;
import cylatec.entity.mob.EntityCacatac;
import cylatec.tileentity.TileEntityMiningLaser;
import cylatec.tileentity.transport.TileEntityItemPipe;
import standin.Host;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

/** The single-player start loads the client side; the client's own command. */
public class ClientStartTest
{
	/** The single-player start in a clean run folder, its player an operator (cheats on). */
	static EntityPlayerMP startClient(String name) throws Exception
	{
		// Callers pass their own name, so every class gets its own folder. Deleting the folder
		// first means each start begins with a new world.
		File dir = new File("target/run/" + name);
		FileUtils.deleteDirectory(dir);
		Host.startClient(dir);
		// The player logs in before the op change, because the change needs that player's profile.
		EntityPlayerMP player = Host.login("Steve");
		Host.server.func_71203_ab().func_152605_a(player.func_146103_bH());
		Host.tick(1);
		return player;
	}

	/** One press of a key, then the key input event the game posts on the FML bus. */
	static void press(int key)
	{
		// The key press is recorded before the event is posted, so handlers that check the key
		// during the event see it pressed.
		KeyBinding.func_74507_a(key);
		FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
	}

	/** A left click on the open screen, as the game's mouse input hands it on. */
	static void click(int x, int y) throws Exception
	{
		// The method is looked up as declared and made accessible, because getMethod finds only
		// public ones.
		Method clicked = GuiScreen.class.getDeclaredMethod("func_73864_a", int.class, int.class, int.class);
		clicked.setAccessible(true);
		// The call goes to the screen that is open now. If no screen is open, the target is null
		// and invoke throws NullPointerException for this instance method.
		clicked.invoke(Minecraft.func_71410_x().field_71462_r, x, y, 0);
	}

	static List<?> buttons(GuiScreen screen) throws Exception
	{
		Field list = GuiScreen.class.getDeclaredField("field_146292_n");
		list.setAccessible(true);
		// The list read from the field is returned itself, so changes to the screen's buttons show
		// up through it.
		return (List<?>) list.get(screen);
	}

	static IMessage lastSent()
	{
		// Throws IndexOutOfBoundsException if nothing has been sent yet.
		return Main.network.sentToServer.get(Main.network.sentToServer.size() - 1);
	}

	@Test
	public void theClientSideLoadsAndJustinBaileyHidesTheArmourOnTheClientOnly() throws Exception
	{
		EntityPlayerMP player = startClient("ClientStartTest");
		Minecraft mc = Minecraft.func_71410_x();
		assertTrue(Main.proxy instanceof ClientProxy);
		// The client's player and the server's player share one entity id, which shows the client
		// is connected to this server.
		assertEquals(player.func_145782_y(), mc.field_71439_g.func_145782_y());
		assertTrue(Arrays.asList(mc.field_71474_y.field_74324_K).containsAll(Arrays.asList(KeyBindingsMetroid.hypermode, KeyBindingsMetroid.visorswitch)));
		assertTrue(RenderManager.field_78727_a.field_78729_o.get(EntityCacatac.class) instanceof RenderCacatac);
		assertTrue(TileEntityRendererDispatcher.field_147556_a.field_147559_m.get(TileEntityItemPipe.class) instanceof TileEntityItemPipeRenderer);
		// The models load from the shipped files; the mining laser's has the parts it draws.
		assertTrue(RenderManager.field_78727_a.field_78729_o.get(EntityMetroidShip.class) instanceof RenderShip);
		((TileEntitySpecialRenderer) TileEntityRendererDispatcher.field_147556_a.field_147559_m.get(TileEntityMiningLaser.class)).func_147500_a(new TileEntityMiningLaser(), 0, 0, 0, 0);
		assertNotNull(GLBypass.lmap);
		assertNotNull(MetroidTickHandler.optionsButton);
		MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(mc.field_71439_g, null, 0.25F));
		// The handler keeps the partial tick from the Pre event, here 0.25.
		assertEquals(0.25F, MetroidClientEventHandler.partial, 0);

		// These counts are taken before the commands run, so the assertions below can show that
		// the commands produced no server chat and no packet.
		int serverChat = player.receivedChat.size(), sent = Main.network.sentToServer.size();
		Host.chat(player, "/justin bailey");
		assertTrue(GLBypass.noArmor(mc.field_71439_g));
		// A second use turns armour hiding off again, so the command toggles.
		Host.chat(player, "/justin bailey");
		assertFalse(GLBypass.noArmor(mc.field_71439_g));
		assertEquals(serverChat, player.receivedChat.size());
		assertEquals(sent, Main.network.sentToServer.size());
		// Any other argument leaves the armour shown and replies with the usage key on the client.
		Host.chat(player, "/justin someone");
		assertFalse(GLBypass.noArmor(mc.field_71439_g));
		assertEquals("commands.justinbailey.usage", mc.field_71439_g.receivedChat.get(mc.field_71439_g.receivedChat.size() - 1).func_150260_c());
	}
}
