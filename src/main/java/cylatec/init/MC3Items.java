/*
 * Creates, names and registers every item the mod keeps in static fields, in one init pass. init
 * builds weapons, materials, expansions and beam upgrades through addItem, links each beam upgrade
 * item to its Beam upgrade name, builds six suits over three shared armour materials, records
 * which suit each steps down to, and last adds the smelting and crafting recipes. It reads blocks
 * from MC3Blocks and tabs from MC3CreativeTabs, whose icons read these fields back once drawn.
 */
package cylatec.init;

import cpw.mods.fml.common.registry.GameRegistry;

import cylatec.api.data.Upgrades;
import cylatec.armor.DarkSuit;
import cylatec.armor.GravitySuit;
import cylatec.armor.LightSuit;
import cylatec.armor.PhazonSuit;
import cylatec.armor.PowerSuit;
import cylatec.armor.VariaSuit;
import cylatec.items.AnnihilatorUpgrade;
import cylatec.items.Beam;
import cylatec.items.EnergyTank;
import cylatec.items.MissileExpansion;
import cylatec.items.PlasmaMP3Upgrade;
import cylatec.items.PlasmaUpgrade;
import cylatec.items.PowerBombExpansion;
import cylatec.items.PowerBombUpgrade;
import cylatec.items.Ship;
import cylatec.items.SonicBoomUpgrade;
import cylatec.items.SunBurstUpgrade;
import cylatec.items.SuperMissileUpgrade;
import cylatec.items.UpgradeRemover;
import cylatec.items.WaveUpgrade;
import cylatec.items.WavebusterUpgrade;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor.ArmorMaterial;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.EnumHelper;

/**
 * Holds every item of the mod. Each field stays null until init has run; skull is set by
 * MC3Blocks.init.
 */
public class MC3Items
{
	public static Item beam, gfGun, ship, skull;
	public static Item chozoCompound, redChozoCompound, orangeChozoCompound, purpleChozoCompound;
	public static Item missileExpansion, powerBombExpansion, energyTank, upgradeRemover;
	public static Item waveUpgrade, wavebusterUpgrade, plasmaUpgrade, plasmaMP3Upgrade, annihilatorUpgrade, sunBurstUpgrade, sonicBoomUpgrade, superMissileUpgrade, powerBombUpgrade;
	public static Item powerSuitHelmet, powerSuitChestplate, powerSuitLeggings, powerSuitBoots;
	public static Item variaSuitHelmet, variaSuitChestplate, variaSuitLeggings, variaSuitBoots;
	public static Item gravitySuitHelmet, gravitySuitChestplate, gravitySuitLeggings, gravitySuitBoots;
	public static Item phazonSuitHelmet, phazonSuitChestplate, phazonSuitLeggings, phazonSuitBoots;
	public static Item darkSuitHelmet, darkSuitChestplate, darkSuitLeggings, darkSuitBoots;
	public static Item lightSuitHelmet, lightSuitChestplate, lightSuitLeggings, lightSuitBoots;
	
	/**
	 * Call once at load time, after MC3Blocks.init: the smelting recipes read its blocks. Suits
	 * never wear out (durability 0); the suit's energy takes the hits instead.
	 */
	public static void init()
	{
		// The beam is created first; the crafting recipe at the end needs both it and
		// chozoCompound to be set.
		beam = addItem(new Beam(), "beam");
		// A plain item in the weapons tab that stacks only to 1; func_77625_d returns the item, so
		// addItem can take it directly.
		gfGun = addItem(simple(MC3CreativeTabs.MetroidCubedWeapons).func_77625_d(1), "gfgun");
		ship = addItem(new Ship(), "ship");
		
		// The four compounds are plain items in the blocks tab with the default stack size of 64.
		chozoCompound = addItem(simple(MC3CreativeTabs.MetroidCubedBlocks), "chozocompound");
		redChozoCompound = addItem(simple(MC3CreativeTabs.MetroidCubedBlocks), "redchozocompound");
		orangeChozoCompound = addItem(simple(MC3CreativeTabs.MetroidCubedBlocks), "orangechozocompound");
		purpleChozoCompound = addItem(simple(MC3CreativeTabs.MetroidCubedBlocks), "purplechozocompound");
		
		missileExpansion = addItem(new MissileExpansion(), "missileexpansion");
		powerBombExpansion = addItem(new PowerBombExpansion(), "powerbombexpansion");
		energyTank = addItem(new EnergyTank(), "energytank");
		upgradeRemover = addItem(new UpgradeRemover(), "upgraderemover");
		
		// Each upgrade item is paired with the Beam constant naming its upgrade, which Upgrades
		// records through addBeamUpgrade.
		waveUpgrade = addBeamUpgrade(new WaveUpgrade(), Beam.WAVEBEAM, "waveupgrade");
		wavebusterUpgrade = addBeamUpgrade(new WavebusterUpgrade(), Beam.WAVEBUSTER, "wavebusterupgrade");
		plasmaUpgrade = addBeamUpgrade(new PlasmaUpgrade(), Beam.PLASMABEAM, "plasmaupgrade");
		plasmaMP3Upgrade = addBeamUpgrade(new PlasmaMP3Upgrade(), Beam.PLASMABEAMMP3, "plasmamp3upgrade");
		annihilatorUpgrade = addBeamUpgrade(new AnnihilatorUpgrade(), Beam.ANNIHILATORBEAM, "annihilatorupgrade");
		sunBurstUpgrade = addBeamUpgrade(new SunBurstUpgrade(), Beam.SUNBURST, "sunburstupgrade");
		sonicBoomUpgrade = addBeamUpgrade(new SonicBoomUpgrade(), Beam.SONICBOOM, "sonicboomupgrade");
		superMissileUpgrade = addBeamUpgrade(new SuperMissileUpgrade(), Beam.SUPERMISSILE, "supermissileupgrade");
		powerBombUpgrade = addBeamUpgrade(new PowerBombUpgrade(), Beam.POWERBOMB, "powerbombupgrade");
		
		// Arguments are name, durability, armour points per slot (helmet, chestplate, leggings,
		// boots) and enchantability. Power totals 15 points, varia 18 and strong 20; each call
		// adds a new constant to ArmorMaterial.
		ArmorMaterial power = EnumHelper.addArmorMaterial("MC3POWER", 0, new int[] {2, 6, 5, 2}, 0);
		// varia is shared by the varia and dark suits.
		ArmorMaterial varia = EnumHelper.addArmorMaterial("MC3VARIA", 0, new int[] {3, 7, 5, 3}, 0);
		// strong is shared by the gravity, phazon and light suits.
		ArmorMaterial strong = EnumHelper.addArmorMaterial("MC3STRONG", 0, new int[] {3, 8, 6, 3}, 0);
		
		// The second argument is the armour slot, 0 for helmet up to 3 for boots, matching the
		// index into the material's array, so a power helmet gives 2 points and its chestplate 6.
		powerSuitHelmet = addItem(new PowerSuit(power, 0), "powersuithelmet");
		powerSuitChestplate = addItem(new PowerSuit(power, 1), "powersuitchestplate");
		powerSuitLeggings = addItem(new PowerSuit(power, 2), "powersuitleggings");
		powerSuitBoots = addItem(new PowerSuit(power, 3), "powersuitboots");
		variaSuitHelmet = addItem(new VariaSuit(varia, 0), "variasuithelmet");
		variaSuitChestplate = addItem(new VariaSuit(varia, 1), "variasuitchestplate");
		variaSuitLeggings = addItem(new VariaSuit(varia, 2), "variasuitleggings");
		variaSuitBoots = addItem(new VariaSuit(varia, 3), "variasuitboots");
		gravitySuitHelmet = addItem(new GravitySuit(strong, 0), "gravitysuithelmet");
		gravitySuitChestplate = addItem(new GravitySuit(strong, 1), "gravitysuitchestplate");
		gravitySuitLeggings = addItem(new GravitySuit(strong, 2), "gravitysuitleggings");
		gravitySuitBoots = addItem(new GravitySuit(strong, 3), "gravitysuitboots");
		phazonSuitHelmet = addItem(new PhazonSuit(strong, 0), "phazonsuithelmet");
		phazonSuitChestplate = addItem(new PhazonSuit(strong, 1), "phazonsuitchestplate");
		phazonSuitLeggings = addItem(new PhazonSuit(strong, 2), "phazonsuitleggings");
		phazonSuitBoots = addItem(new PhazonSuit(strong, 3), "phazonsuitboots");
		darkSuitHelmet = addItem(new DarkSuit(varia, 0), "darksuithelmet");
		darkSuitChestplate = addItem(new DarkSuit(varia, 1), "darksuitchestplate");
		darkSuitLeggings = addItem(new DarkSuit(varia, 2), "darksuitleggings");
		darkSuitBoots = addItem(new DarkSuit(varia, 3), "darksuitboots");
		lightSuitHelmet = addItem(new LightSuit(strong, 0), "lightsuithelmet");
		lightSuitChestplate = addItem(new LightSuit(strong, 1), "lightsuitchestplate");
		lightSuitLeggings = addItem(new LightSuit(strong, 2), "lightsuitleggings");
		lightSuitBoots = addItem(new LightSuit(strong, 3), "lightsuitboots");
		
		// Each suit steps down to the one it was built on (the upgrade remover's way back).
		addDowngrade(gravitySuitHelmet, gravitySuitChestplate, gravitySuitLeggings, gravitySuitBoots, variaSuitHelmet, variaSuitChestplate, variaSuitLeggings, variaSuitBoots);
		// With the call above, the chains run phazon to gravity to varia to power and light to
		// dark to varia to power; the power suit gets no downgrade of its own.
		addDowngrade(variaSuitHelmet, variaSuitChestplate, variaSuitLeggings, variaSuitBoots, powerSuitHelmet, powerSuitChestplate, powerSuitLeggings, powerSuitBoots);
		addDowngrade(phazonSuitHelmet, phazonSuitChestplate, phazonSuitLeggings, phazonSuitBoots, gravitySuitHelmet, gravitySuitChestplate, gravitySuitLeggings, gravitySuitBoots);
		addDowngrade(lightSuitHelmet, lightSuitChestplate, lightSuitLeggings, lightSuitBoots, darkSuitHelmet, darkSuitChestplate, darkSuitLeggings, darkSuitBoots);
		addDowngrade(darkSuitHelmet, darkSuitChestplate, darkSuitLeggings, darkSuitBoots, variaSuitHelmet, variaSuitChestplate, variaSuitLeggings, variaSuitBoots);
		
		// Chozo ore drops itself; the furnace makes it chozo compound.
		GameRegistry.addSmelting(MC3Blocks.chozoore, new ItemStack(chozoCompound), 1.0F);
		// Dark chozo ore smelts to the same compound; 1.0 is the furnace experience per item.
		GameRegistry.addSmelting(MC3Blocks.darkChozoOre, new ItemStack(chozoCompound), 1.0F);
		// The power beam is crafted from chozo compound; crafting it (Beam.onCreated) opens the
		// log book's beams and the first achievement.
		GameRegistry.addRecipe(new ItemStack(beam), "ccc", "c  ", "ccc", 'c', chozoCompound);
	}
	
	/**
	 * Sets the item's own name and texture and registers it under the same string, which must be
	 * unique. Returns the item.
	 */
	public static Item addItem(Item item, String name)
	{
		// func_77655_b sets the translation key and func_111206_d the texture as mc3:NAME, so the
		// name also picks the texture file; both return the item, which allows the chain.
		item.func_77655_b(name).func_111206_d("mc3:" + name);
		GameRegistry.registerItem(item, name);
		return item;
	}
	
	/**
	 * Registers a beam upgrade item and tells Upgrades which upgrade it gives back.
	 */
	private static Item addBeamUpgrade(Item item, String upgrade, String name)
	{
		// addItem runs inside the call, so the item is named and registered before Upgrades sees
		// it; the same instance is returned to init.
		Upgrades.addBeamUpgrade(upgrade, addItem(item, name));
		return item;
	}
	
	/**
	 * The first four pieces (helmet, chestplate, leggings, boots) step down to the other four.
	 */
	private static void addDowngrade(Item... pieces)
	{
		// Only the first eight arguments are read: fewer than eight throws
		// ArrayIndexOutOfBoundsException and any beyond are ignored. The third argument passed to
		// Upgrades is always null here.
		Upgrades.addArmorDowngrade(new Item[] {pieces[0], pieces[1], pieces[2], pieces[3]}, new Item[] {pieces[4], pieces[5], pieces[6], pieces[7]}, null);
	}
	
	private static Item simple(CreativeTabs tab)
	{
		// A bare Item in the given tab; func_77637_a returns the item, so callers can chain
		// further setters.
		return new Item().func_77637_a(tab);
	}
}
