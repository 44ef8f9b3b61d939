/*
 * Starts a single-player client with Thaumcraft loaded and checks the thaumic visor: its visor
 * type, item, helmet upgrade, recipe and log-book entry after start-up, then using the item on a
 * worn helmet, then the helmet's goggle checks under the client's visor mode. All tests share one
 * server player and the static visor mode, so each test sets up the inventory, armour or mode it
 * reads.
 */
package cylatec.compat.thaumcraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;

import cylatec.LogBookEntries;
import cylatec.MC3DataPlayer;
import cylatec.api.VisorType;
import cylatec.api.data.Upgrades;
import cylatec.armor.MetroidArmor;
import cylatec.client.MetroidClientEventHandler;
import cylatec.init.MC3Items;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.oredict.ShapedOreRecipe;

import standin.Host;
import thaumcraft.common.config.ConfigItems;

/** With Thaumcraft loaded (single-player), the thaumic visor, its recipe, upgrade, entry and goggles. */
public class ThaumcraftCompatTest
{
	private static EntityPlayerMP player;

	@BeforeClass
	public static void start() throws Exception
	{
		System.setProperty("standin.mods", "Thaumcraft");
		File run = new File("target/run/ThaumcraftCompatTest");
		// Deleting the run folder first gives each run a fresh world and fresh player data, so the
		// once-only upgrade entry starts unset.
		FileUtils.deleteDirectory(run);
		Host.startClient(run);
		player = Host.login("Steve");
	}

	@Test
	public void visorItemRecipeAndEntryAreAdded()
	{
		VisorType[] visors = VisorType.getTypeArray();
		// The compat visor is appended after the built-in types, so it is the last entry while
		// combat stays first.
		assertSame(ThaumcraftCompat.thaumcraftVisor, visors[visors.length - 1]);
		assertEquals("combat", visors[0].name);
		assertEquals("mc3:textures/gui/visors/compat/thaumic.png", ThaumcraftCompat.thaumcraftVisor.icon.toString());

		assertSame(ThaumcraftCompat.thaumicVisor, Item.field_150901_e.func_82594_a("mc3:thaumicvisor"));
		assertTrue(Upgrades.getHelmetUpgrades().contains(ThaumcraftCompat.VISOR));

		// After the mod's own (the beam's, at pre-init).
		List<IRecipe> recipes = CraftingManager.func_77594_a().func_77592_b();
		ShapedOreRecipe recipe = (ShapedOreRecipe) recipes.get(recipes.size() - 1);
		assertSame(ThaumcraftCompat.thaumicVisor, recipe.func_77571_b().func_77973_b());
		Object[] in = recipe.getInput();
		// Slots 0, 1, 2 and 4 of the shaped grid hold the glass-pane ore name and slots 3 and 5
		// hold the thaumometer stack, so the input array mixes strings and item stacks.
		assertEquals(Arrays.asList("paneGlassColorless", "paneGlassColorless", "paneGlassColorless", "paneGlassColorless"), Arrays.asList(in[0], in[1], in[2], in[4]));
		assertSame(ConfigItems.itemThaumometer, ((ItemStack) in[3]).func_77973_b());
		assertSame(ConfigItems.itemThaumometer, ((ItemStack) in[5]).func_77973_b());

		Map upgrades = (Map) ((Map) LogBookEntries.map.get("inventory")).get("upgrades");
		assertEquals("compat/inventory/upgrades/ThaumicVisor.txt", upgrades.get("thaumicvisor"));
	}

	/**
	 * Puts a fresh one-item visor stack in hotbar slot 0, selects that slot and uses it; the size
	 * of the returned stack shows whether the use consumed it.
	 */
	private static ItemStack use()
	{
		ItemStack visor = new ItemStack(ThaumcraftCompat.thaumicVisor);
		player.field_71071_by.field_70461_c = 0;
		player.field_71071_by.field_70462_a[0] = visor;
		player.field_71134_c.func_73085_a(player, player.field_70170_p, visor);
		return visor;
	}

	@Test
	public void usingTheVisorUpgradesAWornHelmetOnce()
	{
		// Without a helmet the use does nothing: the stack stays at one and the log-book entry
		// stays locked.
		assertEquals(1, use().field_77994_a);
		assertFalse(MC3DataPlayer.get(player).getEntry("inventory.upgrades.thaumicvisor"));

		ItemStack helmet = new ItemStack(MC3Items.powerSuitHelmet);
		player.func_70062_b(4, helmet);
		// With the power-suit helmet in armour slot 4 the visor is used up, the helmet gains the
		// upgrade and the entry unlocks; a later visor is left alone because the helmet already
		// has it.
		assertEquals(0, use().field_77994_a);
		assertTrue(((MetroidArmor) MC3Items.powerSuitHelmet).hasUpgrade(helmet, ThaumcraftCompat.VISOR));
		assertTrue(MC3DataPlayer.get(player).getEntry("inventory.upgrades.thaumicvisor"));
		assertEquals(1, use().field_77994_a);
	}

	@Test
	public void gogglesFollowTheThaumicVisor()
	{
		EntityPlayer self = Minecraft.func_71410_x().field_71439_g;
		MetroidArmor helmet = (MetroidArmor) MC3Items.powerSuitHelmet;
		ItemStack stack = new ItemStack(helmet);
		MetroidClientEventHandler.visormode = ThaumcraftCompat.thaumcraftVisor;
		assertTrue(helmet.showNodes(stack, self));
		assertTrue(helmet.showIngamePopups(stack, self));
		assertFalse(helmet.showIngamePopups(stack, player));
		// Switching back to visor type 0, combat, turns the node view off again.
		MetroidClientEventHandler.visormode = VisorType.getType(0);
		assertFalse(helmet.showNodes(stack, self));
	}
}
