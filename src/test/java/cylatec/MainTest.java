/*
 * Starts a dedicated server once through Host, then checks in a single test that loading the mod
 * left its registrations in the game's global registries: network messages, entities, tile entity
 * ids, blocks, items, smelting, the gui handler, the achievement page, server commands and chunk
 * tickets. Every check reads state that only exists after start has run the full load, so start
 * must come first.
 */
package cylatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper.Registration;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.EntityRegistry.EntityRegistration;
import cpw.mods.fml.relauncher.Side;

import cylatec.entity.item.EntityPowerBombRefill;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3Items;
import cylatec.networking.MetroidHyperPacket;
import cylatec.networking.MetroidWinGamePacket;
import cylatec.tileentity.TileEntityLightAura;
import cylatec.tileentity.transport.TileEntityEnergyPipe;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.AchievementPage;
import net.minecraftforge.common.ForgeChunkManager;

import standin.Host;

/** The dedicated server loads the mod through Main's FML lifecycle. */
public class MainTest
{
	private static MinecraftServer server;

	/**
	 * BeforeClass runs start once for the whole class, so the mod is loaded a single time and the
	 * test reads its result.
	 */
	@BeforeClass
	public static void start()
	{
		server = Host.startServer(new File("target/run/MainTest"));
	}

	@Test
	public void loadingRegistersWhatTheGameNeeds()
	{
		assertEquals("3.0", Main.version);
		// The exact class is compared, so the client proxy or any subclass of CommonProxy fails
		// this on a dedicated server.
		assertTrue(Main.proxy.getClass() == CommonProxy.class);

		List<Registration> messages = Main.network.getRegistrations();
		// Twenty messages with discriminators 0 to 19 in registration order; indices 0 to 13 are
		// handled on the server and 14 to 19 on the client, so index 13 is SERVER and index 14 is
		// CLIENT.
		assertEquals(20, messages.size());
		for (int i = 0; i < 20; i++)
		{
			assertEquals(i, messages.get(i).discriminator);
			assertEquals(i < 14 ? Side.SERVER : Side.CLIENT, messages.get(i).side);
		}
		assertSame(MetroidHyperPacket.class, messages.get(0).messageClass);
		assertSame(MetroidWinGamePacket.class, messages.get(19).messageClass);

		// All entities registered under the mod id "mc3" are counted, and the power bomb refill
		// must carry mod entity id 51.
		List<EntityRegistration> entities = EntityRegistry.instance().getModRegistrations("mc3");
		assertEquals(52, entities.size());
		EntityRegistration refill = EntityRegistry.instance().lookupModSpawn(EntityPowerBombRefill.class, false);
		assertEquals(51, refill.getModEntityId());

		// The same tag is written twice; the second write replaces "id", so each assertion reads
		// the id just written.
		NBTTagCompound tag = new NBTTagCompound();
		new TileEntityLightAura().func_145841_b(tag);
		assertEquals("mc3lightaura", tag.func_74779_i("id"));
		new TileEntityEnergyPipe().func_145841_b(tag);
		assertEquals("mc3energypipe", tag.func_74779_i("id"));

		assertSame(MC3Blocks.generator, Block.field_149771_c.func_82594_a("mc3:generator"));
		// The field and the registry name differ: oldsandstoneslab is registered as
		// "mc3sandstoneslab".
		assertSame(MC3Blocks.oldsandstoneslab, Block.field_149771_c.func_82594_a("mc3:mc3sandstoneslab"));
		assertSame(MC3Items.beam, Item.field_150901_e.func_82594_a("mc3:beam"));
		assertSame(MC3Items.skull, Item.func_150898_a(MC3Blocks.skull));
		// Smelting chozo ore must give chozo compound.
		assertSame(MC3Items.chozoCompound, FurnaceRecipes.func_77602_a().func_151395_a(new ItemStack(MC3Blocks.chozoore)).func_77973_b());
		assertTrue(NetworkRegistry.INSTANCE.getGuiHandler(Main.instance) instanceof MC3GuiHandler);
		assertNotNull(AchievementPage.getAchievementPage("MC3"));

		for (String command : new String[] {"refill", "ships", "id", "freeze", "logbook", "mc3win", "mc3summon", "mc3convert", "mc3ship"})
		{
			// The command name is passed as the failure message, so a missing command is named in
			// the report.
			assertNotNull(command, server.func_71187_D().func_71555_a().get(command));
		}
		// "mc3ship" must be the very object kept in Main.shipCommand, not just a command of that
		// name.
		assertSame(Main.shipCommand, server.func_71187_D().func_71555_a().get("mc3ship"));
		assertNull(ClientCommandHandler.instance.func_71555_a().get("justin"));

		// Forge hands out a ticket only to a mod with a chunk loading callback, such as
		// MetroidChunkLoadingCallback, so a null here means none was registered.
		assertNotNull(ForgeChunkManager.requestTicket(Main.instance, Host.overworld, ForgeChunkManager.Type.NORMAL));
	}
}
