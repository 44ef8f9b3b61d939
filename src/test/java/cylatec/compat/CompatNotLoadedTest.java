/*
 * Starts a server with no other mods listed and checks that none of the compatibility code has
 * run. The check covers the visor, upgrade, item, recipe and log book entries, the TConstruct
 * fluids and registries, and the inter-mod messages.
 */
package cylatec.compat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.event.FMLInterModComms;

import cylatec.LogBookEntries;
import cylatec.api.VisorType;
import cylatec.api.data.Upgrades;

import net.minecraft.item.Item;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.oredict.ShapedOreRecipe;

import standin.Host;
import tconstruct.library.TConstructRegistry;

/** Without the other mods loaded, none of their compat runs. */
public class CompatNotLoadedTest
{
	@BeforeClass
	public static void start()
	{
		// Clearing the property leaves no other mods listed, and this has to happen before the
		// server starts.
		System.clearProperty("standin.mods");
		Host.startServer(new File("target/run/CompatNotLoadedTest"));
	}

	@Test
	public void nothingOfTheCompatRuns()
	{
		for (VisorType visor : VisorType.getTypeArray()) assertFalse(visor.name.equals("THAUMCRAFT"));
		assertFalse(Upgrades.getHelmetUpgrades().contains("THAUMCRAFT"));
		assertNull(Item.field_150901_e.func_82594_a("mc3:thaumicvisor"));
		// Any shaped ore recipe would have come from compat code, so none must be present.
		for (Object recipe : CraftingManager.func_77594_a().func_77592_b()) assertFalse(recipe instanceof ShapedOreRecipe);
		assertFalse(((Map) ((Map) LogBookEntries.map.get("inventory")).get("upgrades")).containsKey("thaumicvisor"));

		assertNull(FluidRegistry.getFluid("lapis"));
		// Both TConstruct's material list and its table casting recipes stay empty.
		assertTrue(TConstructRegistry.toolMaterials.isEmpty() && TConstructRegistry.getTableCasting().getCastingRecipes().isEmpty());

		assertTrue(FMLInterModComms.messagesFor("Waila").isEmpty());
	}
}
