/*
 * Adds a helmet visor upgrade that depends on Thaumcraft. runCompat creates the visor type through
 * the proxy, registers the item and its recipe, and ties the item to the shared VISOR key as a
 * helmet upgrade. It then puts an instance on the Forge event bus so that onLogbook can add the
 * item's page to the logbook tree.
 */
package cylatec.compat.thaumcraft;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.Map;

import cylatec.Main;
import cylatec.api.VisorType;
import cylatec.api.data.Upgrades;
import cylatec.api.event.LogBookInitEvent;
import cylatec.init.MC3Items;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.oredict.ShapedOreRecipe;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import thaumcraft.common.config.ConfigItems;

public class ThaumcraftCompat {
	
	public static Logger logger = LogManager.getLogger("MC3 Thaumcraft Compat");
	
	/**
	 * Upgrade key shared with ThaumicVisor, which passes it to applyUpgrade on the worn helmet.
	 */
	public static final String VISOR = "THAUMCRAFT";
	
	public static VisorType thaumcraftVisor;
	
	public static Item thaumicVisor;
	
	/**
	 * Exactly one side branch runs, so thaumcraftVisor is set once. The client branch also passes a
	 * visor texture. After the item, recipe and helmet upgrade are added, an instance is
	 * registered so onLogbook receives events.
	 */
	public static void runCompat() {
		
				if(FMLCommonHandler.instance().getSide() == Side.CLIENT)
                    thaumcraftVisor = Main.proxy.createVisor(VISOR, "mc3:textures/gui/visors/compat/thaumic.png", null);
				
				if(FMLCommonHandler.instance().getSide() == Side.SERVER)
                    thaumcraftVisor = Main.proxy.createVisor(VISOR);
				
				thaumicVisor = MC3Items.addItem(new ThaumicVisor(), "thaumicvisor");
				
				// The top row is three colourless glass panes, matched through the ore dictionary.
				// The second row is a pane between two thaumometers.
				GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(thaumicVisor), "ggg", "tgt", 'g', "paneGlassColorless", 't', ConfigItems.itemThaumometer));
			
				Upgrades.addHelmetUpgrade(VISOR, thaumicVisor);
				
				logger.info("Added Thaumic Visor");
				
		MinecraftForge.EVENT_BUS.register(new ThaumcraftCompat());
	}
	
	 @SubscribeEvent
	 public void onLogbook(LogBookInitEvent event) {
		 // This assumes event.map already holds an "inventory" map with an "upgrades" map inside
		 // it. If either is missing, the cast or the nested get throws.
		 Map map = (Map)event.map.get("inventory");
		 map = (Map)map.get("upgrades");
		 // The key matches the "inventory.upgrades.thaumicvisor" entry that ThaumicVisor sets on
		 // the player.
		 map.put("thaumicvisor", "compat/inventory/upgrades/ThaumicVisor.txt");
		 
		 logger.info("Added Thaumic Visor logbook entry");
	}
	
}
