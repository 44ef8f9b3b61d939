/*
 * Creates the blocks listed here and registers them, storing each in a public static field that
 * other code reads afterwards. init builds each block and passes it to one of two addBlock
 * overloads, which name it and register it with Forge's GameRegistry. The second overload also
 * supplies a custom ItemBlock class. The fields stay null until init has run, and calling init
 * again would build new instances and register the same names a second time. Inside init, derived
 * blocks such as stairs are built from fields assigned earlier in the same method, so the order of
 * the statements matters.
 */
package cylatec.init;

import cpw.mods.fml.common.registry.GameRegistry;

import cylatec.blocks.BendeziumOre;
import cylatec.blocks.BlockDarkOre;
import cylatec.blocks.BombBlock;
import cylatec.blocks.ChozoCompoundBlock;
import cylatec.blocks.ChozoOre;
import cylatec.blocks.CipherTotemBase;
import cylatec.blocks.CoolMetal;
import cylatec.blocks.CrystalBase;
import cylatec.blocks.DarkBeacon;
import cylatec.blocks.DarkCrystalBlock;
import cylatec.blocks.DarkDirt;
import cylatec.blocks.DarkGlass;
import cylatec.blocks.DarkGrass;
import cylatec.blocks.DarkOre;
import cylatec.blocks.DarkPortal;
import cylatec.blocks.DarkRedstoneOre;
import cylatec.blocks.DarkSand;
import cylatec.blocks.DarkSandstone;
import cylatec.blocks.DarkStone;
import cylatec.blocks.DarkTallGrass;
import cylatec.blocks.DeadWood;
import cylatec.blocks.Door;
import cylatec.blocks.EnergyFlush;
import cylatec.blocks.EnergyPipe;
import cylatec.blocks.EnergyTester;
import cylatec.blocks.FrostSandstone;
import cylatec.blocks.FrostStone;
import cylatec.blocks.Generator;
import cylatec.blocks.GreyStone;
import cylatec.blocks.HeatTornSandstone;
import cylatec.blocks.HiddenPassage;
import cylatec.blocks.HieroglyphMetal;
import cylatec.blocks.HieroglyphSandstone;
import cylatec.blocks.InvisiblePlatform;
import cylatec.blocks.ItemPipe;
import cylatec.blocks.LavaStone;
import cylatec.blocks.LightCrystalBlock;
import cylatec.blocks.LightCrystalCrystal;
import cylatec.blocks.LightOre;
import cylatec.blocks.LightPortal;
import cylatec.blocks.LightSource;
import cylatec.blocks.MC3SandstoneSlab;
import cylatec.blocks.MetalGrate;
import cylatec.blocks.MetalGrateSlab;
import cylatec.blocks.MetroidSkull;
import cylatec.blocks.MiningLaser;
import cylatec.blocks.MiningLaserBlock;
import cylatec.blocks.MissileBlock;
import cylatec.blocks.MossyStone;
import cylatec.blocks.OldSandstone;
import cylatec.blocks.OrangeChozoCompoundBlock;
import cylatec.blocks.PhazonMushroomBlock;
import cylatec.blocks.PhazonOre;
import cylatec.blocks.PurpleChozoCompoundBlock;
import cylatec.blocks.RedChozoCompoundBlock;
import cylatec.blocks.RedPhazon;
import cylatec.blocks.RedPhazonCrystal;
import cylatec.blocks.RedStone;
import cylatec.blocks.ReinforcedGlass;
import cylatec.blocks.SteelBlock;
import cylatec.blocks.TempleCircle;
import cylatec.blocks.WhiteStone;
import cylatec.items.DoorItem;
import cylatec.items.EnergyFlushItem;
import cylatec.items.EnergyTesterItem;
import cylatec.items.GeneratorItem;
import cylatec.items.ItemMetroidSkull;
import cylatec.items.MC3SandstoneSlabItem;
import cylatec.items.MiningLaserItem;

import net.minecraft.block.Block;
import net.minecraft.block.MC3BlockHelper;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

public class MC3Blocks {
	
	/**
	 * Each field is assigned once in init. A field's name can differ from its registry string, for
	 * example oldsandstoneslab is registered as mc3sandstoneslab and metalGrateBlock as
	 * metalgrateblock, so match registry names by the string and not by the field.
	 */
	public static Block chozoore, phazon, darkgrass, darktallgrass, darkdirt, darkstone, darksand, darksandstone, darkore, lightore, darkblock, lightblock, darkportal, lightportal, crystalbase, lightCrystalCrystal, coolmetal, bendeziumore, deadwood, xray, nonxray, door, metalgrate, reinforcedpane, redphazon, redphazoncrystal, hieroglyphmetal, hieroglyphsandstone, frostsandstone, heattornsandstone, oldsandstone, steelblock, lavastone, redstone, froststone, whitestone, mossystone, greystone, phazonmushroomblock, ciphertotembase, frostsandstonestairs, heattornsandstonestairs, oldsandstonestairs, darksandstonestairs, templecircle, oldsandstoneslab, energytester, generator, energyflush, chozocompoundblock, redchozocompoundblock, orangechozocompoundblock, purplechozocompoundblock, steelStairs, coolMetalStairs, missileBlock, bombBlock, metalGrateBlock, reinforcedGlass, metalGrateSlab, metalGrateStairs, lightSource, skull, darkGlass, darkBeacon, darkCoalOre, darkIronOre, darkGoldOre, darkLapisOre, darkRedstoneOre, darkRedstoneOreLit, darkDiamondOre, darkChozoOre;
	/**
	 * miningLaser is registered with a custom item class, while miningLaserBlock uses the plain
	 * overload.
	 */
	public static Block miningLaser, miningLaserBlock;
	public static Block itemPipe, energyPipe;
	
	/**
	 * Later statements read fields set by earlier ones. Moving a base block below the block
	 * derived from it would pass null to the helper that builds the derived block.
	 */
	public static void init(){
    	phazon = addBlock(new PhazonOre(), "phazon");

    	chozoore = addBlock(new ChozoOre(), "chozoore");

        darkgrass = addBlock(new DarkGrass(), "darkgrass");

        darktallgrass = addBlock(new DarkTallGrass(), "darktallgrass");

        darkdirt = addBlock(new DarkDirt(), "darkdirt");

        darkstone = addBlock(new DarkStone(), "darkstone");

        darksand = addBlock(new DarkSand(), "darksand");

        darksandstone = addBlock(new DarkSandstone(), "darksandstone");

        darkore = addBlock(new DarkOre(), "darkore");

        lightore = addBlock(new LightOre(), "lightore");

        darkblock = addBlock(new DarkCrystalBlock(), "darkblock");

        lightblock = addBlock(new LightCrystalBlock(), "lightblock");

        darkportal = addBlock(new DarkPortal(), "darkportal");

        lightportal = addBlock(new LightPortal(), "lightportal");

        crystalbase = addBlock(new CrystalBase(), "crystalbase");

        lightCrystalCrystal = addBlock(new LightCrystalCrystal(), "lightcrystalcrystal");
        
        coolmetal = addBlock(new CoolMetal(), "coolmetal");

        bendeziumore = addBlock(new BendeziumOre(), "bendeziumore");
        
        deadwood = addBlock(new DeadWood(), "deadwood");
        
       	xray = addBlock(new InvisiblePlatform(), "xray");
        
        nonxray = addBlock(new HiddenPassage(), "nonxray");
        
        // Door uses the overload with DoorItem, so its item form is that class rather than a plain
        // ItemBlock.
        door = addBlock(new Door(), DoorItem.class, "door");
        
        // Both panes come from MC3BlockHelper and not from a mod class. The two calls differ only
        // in their texture names and the boolean argument.
        metalgrate = addBlock(MC3BlockHelper.createPane("mc3:metalgrate", "mc3:metalgrate", Material.field_151573_f, true, MC3CreativeTabs.MetroidCubedBlocks), "metalgrate");
        // The chained call runs on the block that addBlock returns, and reinforcedpane stores that
        // call's result. That call must return the same Block for the field to hold the registered
        // instance.
        reinforcedpane = addBlock(MC3BlockHelper.createPane("mc3:reinforcedpane", "mc3:reinforcedpane", Material.field_151573_f, false, MC3CreativeTabs.MetroidCubedBlocks), "reinforcedpane").func_149672_a(Block.field_149778_k);
        
        redphazon = addBlock(new RedPhazon(), "redphazon");
        
        redphazoncrystal = addBlock(new RedPhazonCrystal(), "redphazoncrystal");
        
        hieroglyphmetal = addBlock(new HieroglyphMetal(), "hieroglyphmetal");
        
        hieroglyphsandstone = addBlock(new HieroglyphSandstone(), "hieroglyphsandstone");
                
        frostsandstone = addBlock(new FrostSandstone(), "frostsandstone");
        
        heattornsandstone = addBlock(new HeatTornSandstone(), "heattornsandstone");
        
        oldsandstone = addBlock(new OldSandstone(), "oldsandstone");
        
        steelblock = addBlock(new SteelBlock(), "steelblock");
        
        lavastone = addBlock(new LavaStone(), "lavastone");
        
        redstone = addBlock(new RedStone(), "redstone");
        
        froststone = addBlock(new FrostStone(), "froststone");
        
        whitestone = addBlock(new WhiteStone(), "whitestone");
        
        mossystone = addBlock(new MossyStone(), "mossystone");
        
        greystone = addBlock(new GreyStone(), "greystone");
        
        phazonmushroomblock = addBlock(new PhazonMushroomBlock(), "phazonmushroomblock");
        
        ciphertotembase = addBlock(new CipherTotemBase(), "ciphertotembase");
        
        // Each stairs block takes its base from a field assigned above, so frostsandstone and the
        // other bases must already be set when this line runs.
        frostsandstonestairs = addBlock(MC3BlockHelper.createStairs(frostsandstone, 0, MC3CreativeTabs.MetroidCubedBlocks), "frostsandstonestairs");
        
        heattornsandstonestairs = addBlock(MC3BlockHelper.createStairs(heattornsandstone, 0, MC3CreativeTabs.MetroidCubedBlocks), "heattornsandstonestairs");
        
        oldsandstonestairs = addBlock(MC3BlockHelper.createStairs(oldsandstone, 0, MC3CreativeTabs.MetroidCubedBlocks), "oldsandstonestairs");
        
        darksandstonestairs = addBlock(MC3BlockHelper.createStairs(darksandstone, 0, MC3CreativeTabs.MetroidCubedBlocks), "darksandstonestairs");
        
        templecircle = addBlock(new TempleCircle(), "templecircle");

        // The slab is registered under mc3sandstoneslab, not under its field name, and it uses its
        // own ItemBlock subclass.
        oldsandstoneslab = addBlock(new MC3SandstoneSlab(), MC3SandstoneSlabItem.class, "mc3sandstoneslab");
        
        // The energy tester, generator and energy flush each register with their own ItemBlock
        // subclass.
        energytester = addBlock(new EnergyTester(), EnergyTesterItem.class, "energytester");
        
        generator = addBlock(new Generator(), GeneratorItem.class, "generator");
        
        energyflush = addBlock(new EnergyFlush(), EnergyFlushItem.class, "energyflush");
        
        chozocompoundblock = addBlock(new ChozoCompoundBlock(), "chozocompoundblock");
        
        redchozocompoundblock = addBlock(new RedChozoCompoundBlock(), "redchozocompoundblock");
        
        orangechozocompoundblock = addBlock(new OrangeChozoCompoundBlock(), "orangechozocompoundblock");
        
        purplechozocompoundblock = addBlock(new PurpleChozoCompoundBlock(), "purplechozocompoundblock");
        
        // Steel and cool metal stairs depend on steelblock and coolmetal, which are assigned
        // earlier in the method.
        steelStairs = addBlock(MC3BlockHelper.createStairs(steelblock, 0, MC3CreativeTabs.MetroidCubedBlocks), "steelstairs");
        
        coolMetalStairs = addBlock(MC3BlockHelper.createStairs(coolmetal, 0, MC3CreativeTabs.MetroidCubedBlocks), "coolmetalstairs");
        
        missileBlock = addBlock(new MissileBlock(), "missileblock");
        
        bombBlock = addBlock(new BombBlock(), "bombblock");
        
        metalGrateBlock = addBlock(new MetalGrate(), "metalgrateblock");
        
        reinforcedGlass = addBlock(new ReinforcedGlass(), "reinforcedglass");
        
        metalGrateSlab = addBlock(new MetalGrateSlab(), "metalgrateslab");
        
        // These stairs are built from metalGrateBlock, the full block, not from the metalgrate
        // pane, so metalGrateBlock must be assigned before this line.
        metalGrateStairs = addBlock(MC3BlockHelper.createStairs(metalGrateBlock, 0, MC3CreativeTabs.MetroidCubedBlocks), "metalgratestairs");
        
        lightSource = addBlock(new LightSource(), "lightsource");
        
        skull = addBlock(new MetroidSkull(), ItemMetroidSkull.class, "skull");
        
        // MC3Items.skull is derived from the skull block registered just above, so this line must
        // stay after that registration.
        MC3Items.skull = Item.func_150898_a(skull);
        
        darkGlass = addBlock(new DarkGlass(), "darkglass");
        
        darkBeacon = addBlock(new DarkBeacon(), "darkbeacon");
        
        // Each dark ore variant is one BlockDarkOre. The integer goes to the constructor, and the
        // texture name is chained on before addBlock receives the configured instance.
        darkCoalOre = addBlock((new BlockDarkOre(0)).func_149658_d("mc3:dark_coal_ore"), "darkcoalore");
        
        darkIronOre = addBlock((new BlockDarkOre(1)).func_149658_d("mc3:dark_iron_ore"), "darkironore");
        
        darkGoldOre = addBlock((new BlockDarkOre(2)).func_149658_d("mc3:dark_gold_ore"), "darkgoldore");
        
        darkLapisOre = addBlock((new BlockDarkOre(2)).func_149658_d("mc3:dark_lapis_ore"), "darklapisore");
        
        // The unlit and lit redstone ores share one class and differ only by the constructor flag,
        // but they are registered as two separate blocks.
        darkRedstoneOre = addBlock(new DarkRedstoneOre(false), "darkredstoneore");
        
        darkRedstoneOreLit = addBlock(new DarkRedstoneOre(true), "darkredstoneorelit");
        
        darkDiamondOre = addBlock((new BlockDarkOre(2)).func_149658_d("mc3:dark_diamond_ore"), "darkdiamondore");
        
        darkChozoOre = addBlock((new BlockDarkOre(3)).func_149658_d("mc3:dark_chozo_ore"), "darkchozoore");
        
        // The mining laser uses the overload with MiningLaserItem as its ItemBlock class.
        miningLaser = addBlock(new MiningLaser(), MiningLaserItem.class, "mininglaser");
        
        miningLaserBlock = addBlock(new MiningLaserBlock(), "mininglaserblock");
        
        itemPipe = addBlock(new ItemPipe(), "itempipe");
        
        energyPipe = addBlock(new EnergyPipe(), "energypipe");
    }
	
	/**
	 * Sets the block's name, registers the block under that same string, and returns the block so
	 * a caller can build, register and assign in one expression.
	 */
	public static Block addBlock(Block block, String name){
		block.func_149663_c(name);
		GameRegistry.registerBlock(block, name);
		return block;
	}
    
	/**
	 * Works like the plain overload, but GameRegistry also receives an ItemBlock subclass. It is
	 * used for the door, slab, energy tester, generator, energy flush, skull and mining laser.
	 */
	public static Block addBlock(Block block, Class<? extends ItemBlock> item, String name){
		block.func_149663_c(name);
		GameRegistry.registerBlock(block, item, name);
		return block;
	}
}
