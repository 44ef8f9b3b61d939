/*
 * Registers Tinker's Construct content for this mod's fluids and adds event handlers for tools
 * that contain phazon. runCompat is the single entry point. It creates or reuses the fluids,
 * registers smeltery melting, alloy and casting recipes, and then calls the five add*Material
 * methods. Each of those reads a material ID from the config, registers a tool material, and
 * clones every iron tool-part casting recipe for the new fluid. The static fluid and material-ID
 * fields are shared state: the material methods and the event handlers read them afterwards, so
 * runCompat must finish before the handlers can see meaningful IDs. The last thing runCompat does
 * is register an instance on the Forge event bus, so the handlers only start firing after every
 * registration above has been done.
 */
package cylatec.compat.tconstruct;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.LinkedList;

import cylatec.CommonProxy;
import cylatec.IClientCode;
import cylatec.Main;
import cylatec.api.MC3CommandPass;
import cylatec.compat.prcompat.PRCompatCompat;
import cylatec.entity.mob.dark.DarkCreeper;
import cylatec.entity.mob.dark.DarkSkeleton;
import cylatec.entity.mob.dark.DarkZombie;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3DamageSources;
import cylatec.init.MC3Fluids;
import cylatec.init.MC3Items;
import cylatec.utils.Util;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import tconstruct.TConstruct;
import tconstruct.library.TConstructRegistry;
import tconstruct.library.client.TConstructClientRegistry;
import tconstruct.library.crafting.CastingRecipe;
import tconstruct.library.crafting.FluidType;
import tconstruct.library.crafting.LiquidCasting;
import tconstruct.library.crafting.Smeltery;
import tconstruct.library.entity.ProjectileBase;
import tconstruct.library.tools.DynamicToolPart;
import tconstruct.library.tools.ToolCore;
import tconstruct.library.tools.ToolMaterial;
import tconstruct.library.util.IPattern;
import tconstruct.smeltery.TinkerSmeltery;
import tconstruct.tools.TinkerTools;
import tconstruct.util.ItemHelper;

/**
 * The static methods do the one-time registration. The single instance created at the end of
 * runCompat exists only to be registered on the Forge event bus, which is why the three handlers
 * are instance methods that read static state.
 */
public class TConstructCompat {

	public static Logger logger = LogManager.getLogger("MC3 TConstruct Compat");
	/**
	 * Each fluid field is assigned once in runCompat and read by the recipe and material code
	 * after it. The fields stay null until runCompat reaches their line.
	 */
	public static Fluid liquidRedstone;
	public static Fluid liquidLapis;
	public static Fluid liquidChozoCompound;
	public static Fluid liquidRedChozoCompound;
	public static Fluid liquidOrangeChozoCompound;
	public static Fluid liquidPurpleChozoCompound;
	/**
	 * Material IDs come from the config, with defaults 400 through 404. onEntityUpdate and
	 * onEntityAttacked compare phazonMat against tool NBT, so it holds 0 until addPhazonMaterial
	 * has run.
	 */
	public static int phazonMat;
	public static int chozoMat;
	public static int redChozoMat;
	public static int orangeChozoMat;
	public static int purpleChozoMat;
	
	/**
	 * Registration order matters here. Every fluid and FluidType must exist before the recipes
	 * that name it, and the material methods at the end look up FluidTypes registered earlier in
	 * this method.
	 */
	public static void runCompat(boolean prcompatCompat){
		// When the flag is true, the redstone fluid comes from PRCompatCompat instead of being
		// created here. Further down, that flag also skips the redstone melting recipes.
		if (prcompatCompat){
			liquidRedstone = PRCompatCompat.getLiquidRedstone();
		} else {
			logger.info("Creating liquid redstone");
			// All fluids created in this method share luminosity 12, density 1000 and viscosity
			// 3000. Only the names and blocks differ.
			liquidRedstone = new Fluid("liquidredstone").setLuminosity(12).setDensity(1000).setViscosity(3000).setUnlocalizedName("liquidredstone");
			FluidRegistry.registerFluid(liquidRedstone);
			// The world block is created after the fluid is registered and then linked back with
			// setBlock, so fluid and block point at each other.
			Block redstoneLiquid = MC3Blocks.addBlock(new LiquidRedstone(liquidRedstone, Material.field_151587_i), "liquidredstone");
			liquidRedstone.setBlock(redstoneLiquid);
		}
		// The redstone and lapis fluid types get base temperature 0. The chozo fluids get 500,
		// 550, 650 and 700 respectively.
		FluidType.registerFluidType("liquidredstone", Blocks.field_150451_bX, 0, 0, liquidRedstone, false);
		logger.info("Creating liquid lapis");
		liquidLapis = new Fluid("lapis").setLuminosity(12).setDensity(1000).setViscosity(3000).setUnlocalizedName("liquidlapis");
		FluidRegistry.registerFluid(liquidLapis);
		Block LapisLiquid = MC3Blocks.addBlock(new LiquidLapis(liquidLapis, Material.field_151587_i), "liquidlapis");
		liquidLapis.setBlock(LapisLiquid);
		FluidType.registerFluidType("liquidlapis", Blocks.field_150368_y, 0, 0, liquidLapis, false);
		logger.info("Creating liquid chozo compound");
		liquidChozoCompound = new Fluid("chozocompound").setLuminosity(12).setDensity(1000).setViscosity(3000).setUnlocalizedName("liquidchozocompound");
		FluidRegistry.registerFluid(liquidChozoCompound);
		Block ChozoCompoundLiquid = MC3Blocks.addBlock(new LiquidChozoCompound(liquidChozoCompound, Material.field_151587_i), "liquidchozocompound");
		liquidChozoCompound.setBlock(ChozoCompoundLiquid);
		FluidType.registerFluidType("liquidchozocompound", MC3Blocks.chozocompoundblock, 0, 500, liquidChozoCompound, false);
		logger.info("Creating liquid red chozo compound");
		liquidRedChozoCompound = new Fluid("redchozocompound").setLuminosity(12).setDensity(1000).setViscosity(3000).setUnlocalizedName("liquidredchozocompound");
		FluidRegistry.registerFluid(liquidRedChozoCompound);
		Block RedChozoCompoundLiquid = MC3Blocks.addBlock(new LiquidRedChozoCompound(liquidRedChozoCompound, Material.field_151587_i), "liquidredchozocompound");
		liquidRedChozoCompound.setBlock(RedChozoCompoundLiquid);
		FluidType.registerFluidType("liquidredchozocompound", MC3Blocks.redchozocompoundblock, 0, 550, liquidRedChozoCompound, false);
		logger.info("Creating liquid orange chozo compound");
		liquidOrangeChozoCompound = new Fluid("orangechozocompound").setLuminosity(12).setDensity(1000).setViscosity(3000).setUnlocalizedName("liquidorangechozocompound");
		FluidRegistry.registerFluid(liquidOrangeChozoCompound);
		Block OrangeChozoCompoundLiquid = MC3Blocks.addBlock(new LiquidOrangeChozoCompound(liquidOrangeChozoCompound, Material.field_151587_i), "liquidorangechozocompound");
		liquidOrangeChozoCompound.setBlock(OrangeChozoCompoundLiquid);
		FluidType.registerFluidType("liquidorangechozocompound", MC3Blocks.orangechozocompoundblock, 0, 650, liquidOrangeChozoCompound, false);
		logger.info("Creating liquid purple chozo compound");
		liquidPurpleChozoCompound = new Fluid("purplechozocompound").setLuminosity(12).setDensity(1000).setViscosity(3000).setUnlocalizedName("liquidpurplechozocompound");
		FluidRegistry.registerFluid(liquidPurpleChozoCompound);
		Block PurpleChozoCompoundLiquid = MC3Blocks.addBlock(new LiquidPurpleChozoCompound(liquidPurpleChozoCompound, Material.field_151587_i), "liquidpurplechozocompound");
		liquidPurpleChozoCompound.setBlock(PurpleChozoCompoundLiquid);
		FluidType.registerFluidType("liquidpurplechozocompound", MC3Blocks.purplechozocompoundblock, 0, 700, liquidPurpleChozoCompound, false);
		
		logger.info("Registering TConstruct smeltery recipies");
		LiquidCasting basinCasting = TConstructRegistry.getBasinCasting();
		LiquidCasting tableCasting = TConstructRegistry.getTableCasting();
		// Metadata 0 of TinkerSmeltery.metalPattern is passed to registerIngotCasting as the cast
		// used for every ingot recipe below.
		ItemStack ingotPattern = new ItemStack(TinkerSmeltery.metalPattern, 1, 0);
		
		// 144 units of fluid stand for one item here, and 1296 = 9 × 144 for one block. The item
		// melts at 160 and the block at 575.
		Smeltery.addMelting(new ItemStack(Items.field_151100_aR, 1, 4), Blocks.field_150368_y, 0, 160, new FluidStack(liquidLapis, 144));
        Smeltery.addMelting(Blocks.field_150368_y, 0, 575, new FluidStack(liquidLapis, 1296));
        // Basin casting with a null cast pours 1296 units straight into a block. The flag is true
        // and the delay is 100.
        basinCasting.addCastingRecipe(new ItemStack(Blocks.field_150368_y), new FluidStack(liquidLapis, 1296), (ItemStack)null, true, 100);
        // The redstone melting recipes are added only when this class created the fluid itself.
        // The basin recipe just below is added in both cases.
        if (!prcompatCompat){
	        Smeltery.addMelting(new ItemStack(Items.field_151137_ax, 4), Blocks.field_150451_bX, 0, 160, new FluidStack(liquidRedstone, 144));
	        Smeltery.addMelting(Blocks.field_150451_bX, 0, 575, new FluidStack(liquidRedstone, 1296));
        } 
        basinCasting.addCastingRecipe(new ItemStack(Blocks.field_150451_bX), new FluidStack(liquidRedstone, 1296), (ItemStack)null, true, 100);
        Smeltery.addMelting(new ItemStack(MC3Items.chozoCompound), MC3Blocks.chozocompoundblock, 0, 160, new FluidStack(liquidChozoCompound, 144));
        // Both ore blocks melt at 600 into 288 units, which is twice the 144 that one chozo
        // compound item yields.
        Smeltery.addMelting(MC3Blocks.chozoore, 0, 600, new FluidStack(liquidChozoCompound, 288));
        Smeltery.addMelting(MC3Blocks.darkChozoOre, 0, 600, new FluidStack(liquidChozoCompound, 288));
        Smeltery.addMelting(MC3Blocks.chozocompoundblock, 0, 575, new FluidStack(liquidChozoCompound, 1296));
        basinCasting.addCastingRecipe(new ItemStack(MC3Blocks.chozocompoundblock), new FluidStack(liquidChozoCompound, 1296), (ItemStack) null, true, 100);
        registerIngotCasting(liquidChozoCompound, new ItemStack(MC3Items.chozoCompound), tableCasting, ingotPattern);
        Smeltery.addMelting(new ItemStack(MC3Items.redChozoCompound), MC3Blocks.redchozocompoundblock, 0, 160, new FluidStack(liquidRedChozoCompound, 144));
        Smeltery.addMelting(MC3Blocks.redchozocompoundblock, 0, 575, new FluidStack(liquidRedChozoCompound, 1296));
        basinCasting.addCastingRecipe(new ItemStack(MC3Blocks.redchozocompoundblock), new FluidStack(liquidRedChozoCompound, 1296), (ItemStack) null, true, 100);
        registerIngotCasting(liquidRedChozoCompound, new ItemStack(MC3Items.redChozoCompound), tableCasting, ingotPattern);
        // The alloy takes 288 redstone plus 288 chozo compound, 576 units in all, and produces 432
        // red chozo compound.
        Smeltery.addAlloyMixing(new FluidStack(liquidRedChozoCompound, 432), 
       		 new FluidStack[] { new FluidStack(liquidRedstone, 288), new FluidStack(liquidChozoCompound, 288) });
        Smeltery.addMelting(new ItemStack(MC3Items.orangeChozoCompound), MC3Blocks.orangechozocompoundblock, 0, 160, new FluidStack(liquidOrangeChozoCompound, 144));
        Smeltery.addMelting(MC3Blocks.orangechozocompoundblock, 0, 575, new FluidStack(liquidOrangeChozoCompound, 1296));
        basinCasting.addCastingRecipe(new ItemStack(MC3Blocks.orangechozocompoundblock), new FluidStack(liquidOrangeChozoCompound, 1296), (ItemStack) null, true, 100);
        registerIngotCasting(liquidOrangeChozoCompound, new ItemStack(MC3Items.orangeChozoCompound), tableCasting, ingotPattern);
        // Orange is alloyed from 288 molten gold and 288 red chozo compound, giving 432 units.
        Smeltery.addAlloyMixing(new FluidStack(liquidOrangeChozoCompound, 432), 
	       		 new FluidStack[] {new FluidStack(TinkerSmeltery.moltenGoldFluid, 288), 
	       		 new FluidStack(liquidRedChozoCompound, 288) });
        Smeltery.addMelting(new ItemStack(MC3Items.purpleChozoCompound), MC3Blocks.purplechozocompoundblock, 0, 160, new FluidStack(liquidPurpleChozoCompound, 144));
        Smeltery.addMelting(MC3Blocks.purplechozocompoundblock, 0, 575, new FluidStack(liquidPurpleChozoCompound, 1296));
        basinCasting.addCastingRecipe(new ItemStack(MC3Blocks.purplechozocompoundblock), new FluidStack(liquidPurpleChozoCompound, 1296), (ItemStack) null, true, 100);
        registerIngotCasting(liquidPurpleChozoCompound, new ItemStack(MC3Items.purpleChozoCompound), tableCasting, ingotPattern);
        // Purple takes 1296 lapis (one block's worth) plus 576 red chozo compound, and returns
        // only 432 units.
        Smeltery.addAlloyMixing(new FluidStack(liquidPurpleChozoCompound, 432), 
	       		 new FluidStack[] {new FluidStack(liquidLapis, 1296), 
	       		 new FluidStack(liquidRedChozoCompound, 576) });
        // Phazon uses 250 units per block, both for melting at 750 and for basin casting. It has
        // no ingot recipes.
        Smeltery.addMelting(MC3Blocks.phazon, 0, 750, new FluidStack(MC3Fluids.liquidPhazon, 250));
        basinCasting.addCastingRecipe(new ItemStack(MC3Blocks.phazon), new FluidStack(MC3Fluids.liquidPhazon, 250), (ItemStack)null, true, 100);
        // These calls must come after the fluid types above are registered and after Tinker's
        // Construct has filled tableCasting with its iron part recipes, because each method clones
        // those recipes.
        addPhazonMaterial(tableCasting, CommonProxy.config);
        addChozoCompoundMaterial(tableCasting, CommonProxy.config);
        addRedChozoCompoundMaterial(tableCasting, CommonProxy.config);
        addOrangeChozoCompoundMaterial(tableCasting, CommonProxy.config);
        addPurpleChozoCompoundMaterial(tableCasting, CommonProxy.config);
        // Registered last, so the handlers never run before phazonMat is read from the config.
        MinecraftForge.EVENT_BUS.register(new TConstructCompat());
	}
	
	/**
	 * Adds three table recipes around one ingot item. Two of them make the pattern by pouring
	 * either 144 alubrass or 288 gold over a one-count copy of the ingot. The third casts 144 of
	 * the given fluid into the pattern to make that ingot.
	 */
	private static void registerIngotCasting(Fluid fluid, ItemStack ore, LiquidCasting tableCasting, ItemStack pattern) {
		// The copy keeps only the item and damage of `ore`, with count 1. The false flag and delay
		// 50 apply to both pattern recipes.
		tableCasting.addCastingRecipe(pattern, new FluidStack(TinkerSmeltery.moltenAlubrassFluid, 144), 
		new ItemStack(ore.func_77973_b(), 1, ore.func_77960_j()), false, 50);
		tableCasting.addCastingRecipe(pattern, new FluidStack(TinkerSmeltery.moltenGoldFluid, 288), 
		new ItemStack(ore.func_77973_b(), 1, ore.func_77960_j()), false, 50);
		// This overload takes no consume flag. The pattern is the cast and the cooling delay is
		// 80.
		tableCasting.addCastingRecipe(new ItemStack(ore.func_77973_b(), 1, ore.func_77960_j()), new FluidStack(fluid, 144), 
		pattern, 80);
	}
    
    public static void createLiquidRedstone(boolean prcompatCompat){
    	Fluid liquidRedstone = null;
    }
    
    /**
     * Follows the same steps as the four chozo methods below. It is the only one that registers
     * its own FluidType, because the phazon fluid comes from MC3Fluids rather than from runCompat.
     */
    public static void addPhazonMaterial(LiquidCasting tableCasting, Configuration config) {
        // The value comes from the "Tinker's Construct Compat" category and defaults to 400. It is
        // stored statically because the event handlers compare tool NBT against it.
        phazonMat = config.get("Tinker's Construct Compat", "phazon_material_ID", 400).getInt(400);
        int hlvl = 4;
        int durability = 1000;
        int speed = 800;
        int attack = 5;
        float handle = 1.25f;
        int reinforced = 0;
        float shoddy = 0.0f;

        int color = 0x7F;
        String style = EnumChatFormatting.DARK_BLUE.toString();

        // The arguments are, in order: harvest level 4, durability 1000, speed 800, attack 5,
        // handle modifier 1.25, reinforced 0, shoddy 0. The chat style and the colour are passed
        // last.
        ToolMaterial mat = new ToolMaterial("Phazon", "material.mc3.phazon", hlvl, durability, speed, attack, handle,
                            reinforced, shoddy, style, color);

        TConstructRegistry.addtoolMaterial(phazonMat, mat);
        TConstructRegistry.addDefaultToolPartMaterial(phazonMat);
        // The bow numbers are 55 and 4.9, and the arrow numbers are 1.25 and 2. The four chozo
        // methods use their own pairs.
        TConstructRegistry.addBowMaterial(phazonMat, 55, 4.9f);
        TConstructRegistry.addArrowMaterial(phazonMat, 1.25f, 2f);

        // The render mapping is registered only on the client side. It is keyed by the lower-cased
        // material name, here "phazon".
        if (FMLCommonHandler.instance().getSide().isClient()) {
            TConstructClientRegistry.addMaterialRenderMapping(phazonMat, "tinker", mat.name().toLowerCase(), true);
        }

        // This must run before FluidType.getFluidType just below; otherwise the lookup would not
        // find the phazon type. The final flag is true here, while every fluid type registered in
        // runCompat passes false.
        FluidType.registerFluidType(MC3Fluids.liquidPhazon.getName(), MC3Blocks.phazon, 0, 750, MC3Fluids.liquidPhazon, true);

        // casting materials
        FluidType fluid = FluidType.getFluidType(MC3Fluids.liquidPhazon);
        // Matches are gathered first and cloned in a second loop. If getCastingRecipes returns the
        // live list, adding to it during the scan would change it mid-iteration.
        LinkedList<CastingRecipe> ironPartRecipes = new LinkedList<CastingRecipe>();

        // find all recipes for table casting iron shards into the different parts.
        for(CastingRecipe recipe : tableCasting.getCastingRecipes()) {
            // A recipe is kept only if it pours molten iron, uses a non-null cast whose item is an
            // IPattern, and produces a DynamicToolPart. Block and ingot recipes are therefore left
            // out.
            if(recipe.castingMetal.getFluid() == TinkerSmeltery.moltenIronFluid && recipe.cast != null
                    && recipe.cast.func_77973_b() instanceof IPattern && recipe.getResult().func_77973_b() instanceof DynamicToolPart) {
                ironPartRecipes.add(recipe);
            }
        }

        // to allow the casting of different materials now.
        for(CastingRecipe ironRecipe : ironPartRecipes) {
            // A copy of the result is made so the iron recipe's output is not changed. The copy
            // then receives this material's ID through func_77964_b.
            ItemStack output = ironRecipe.getResult().func_77946_l();
            output.func_77964_b(phazonMat);
            FluidStack liquid = new FluidStack(MC3Fluids.liquidPhazon, ironRecipe.castingMetal.amount);
            // The clone keeps the iron recipe's fluid amount, cast, consume flag and cool time;
            // only the fluid and the output differ. For example, an iron recipe using 72 units
            // becomes a phazon recipe using 72 units.
            tableCasting.addCastingRecipe(output, liquid, ironRecipe.cast, ironRecipe.consumeCast, ironRecipe.coolTime);

            // Each new part also melts back into the same amount of phazon fluid it took to cast,
            // so casting and melting stay balanced.
            Smeltery.addMelting(fluid, output, 0, liquid.amount);
        }
        // The texture class is only touched inside a @SideOnly(Side.CLIENT) method run through the
        // proxy, so a dedicated server never loads it.
        Main.proxy.executeClientCode(new IClientCode() {
			
			@Override
			@SideOnly(Side.CLIENT)
			public void execute() {
		        new TConstructPhazonTexture("Phazon").register();
			}
		});
    }
    
    /**
     * Uses the same steps as addPhazonMaterial with config key chozo_compound_material_ID, default
     * 401. Its FluidType comes from runCompat.
     */
    public static void addChozoCompoundMaterial(LiquidCasting tableCasting, Configuration config) {
        chozoMat = config.get("Tinker's Construct Compat", "chozo_compound_material_ID", 401).getInt(401);
        int hlvl = 3;
        int durability = 750;
        int speed = 1100;
        int attack = 4;
        float handle = 1.3f;
        int reinforced = 0;
        float shoddy = 0.0f;

        int color = 0xFFFF00;
        String style = EnumChatFormatting.YELLOW.toString();

        ToolMaterial mat = new ToolMaterial("ChozoCompound", "material.mc3.chozo", hlvl, durability, speed, attack, handle,
                            reinforced, shoddy, style, color);

        TConstructRegistry.addtoolMaterial(chozoMat, mat);
        TConstructRegistry.addDefaultToolPartMaterial(chozoMat);
        TConstructRegistry.addBowMaterial(chozoMat, 54, 5.2f);
        TConstructRegistry.addArrowMaterial(chozoMat, 3.3f, 0.8f);

        if (FMLCommonHandler.instance().getSide().isClient()) {
            TConstructClientRegistry.addMaterialRenderMapping(chozoMat, "tinker", mat.name().toLowerCase(), true);
        }

        // casting materials
        FluidType fluid = FluidType.getFluidType(liquidChozoCompound);
        LinkedList<CastingRecipe> ironPartRecipes = new LinkedList<CastingRecipe>();

        // find all recipes for table casting iron shards into the different parts.
        for(CastingRecipe recipe : tableCasting.getCastingRecipes()) {
            // Recipes cloned by earlier material methods use non-iron fluids, so they never pass
            // this filter. Calling the methods in any order still clones only the original iron
            // recipes.
            if(recipe.castingMetal.getFluid() == TinkerSmeltery.moltenIronFluid && recipe.cast != null
                    && recipe.cast.func_77973_b() instanceof IPattern && recipe.getResult().func_77973_b() instanceof DynamicToolPart) {
                ironPartRecipes.add(recipe);
            }
        }

        // to allow the casting of different materials now.
        for(CastingRecipe ironRecipe : ironPartRecipes) {
            ItemStack output = ironRecipe.getResult().func_77946_l();
            output.func_77964_b(chozoMat);
            FluidStack liquid = new FluidStack(liquidChozoCompound, ironRecipe.castingMetal.amount);
            tableCasting.addCastingRecipe(output, liquid, ironRecipe.cast, ironRecipe.consumeCast, ironRecipe.coolTime);

            Smeltery.addMelting(fluid, output, 0, liquid.amount);
        }
        Main.proxy.executeClientCode(new IClientCode() {
			
			@Override
			@SideOnly(Side.CLIENT)
			public void execute() {
		        new TConstructChozoCompoundTexture("ChozoCompound").register();
			}
		});
    }
    
    /**
     * Same steps with default ID 402. Durability is 900, speed 1150 and the handle modifier 1.4.
     */
    public static void addRedChozoCompoundMaterial(LiquidCasting tableCasting, Configuration config) {
        redChozoMat = config.get("Tinker's Construct Compat", "red_chozo_compound_material_ID", 402).getInt(402);
        int hlvl = 3;
        int durability = 900;
        int speed = 1150;
        int attack = 4;
        float handle = 1.4f;
        int reinforced = 0;
        float shoddy = 0.0f;

        int color = 0xFF0000;
        String style = EnumChatFormatting.RED.toString();

        ToolMaterial mat = new ToolMaterial("RedChozoCompound", "material.mc3.redchozo", hlvl, durability, speed, attack, handle,
                            reinforced, shoddy, style, color);

        TConstructRegistry.addtoolMaterial(redChozoMat, mat);
        TConstructRegistry.addDefaultToolPartMaterial(redChozoMat);
        TConstructRegistry.addBowMaterial(redChozoMat, 54, 5.1f);
        TConstructRegistry.addArrowMaterial(redChozoMat, 3.0f, 1.0f);

        if (FMLCommonHandler.instance().getSide().isClient()) {
            TConstructClientRegistry.addMaterialRenderMapping(redChozoMat, "tinker", mat.name().toLowerCase(), true);
        }

        // casting materials
        FluidType fluid = FluidType.getFluidType(liquidRedChozoCompound);
        LinkedList<CastingRecipe> ironPartRecipes = new LinkedList<CastingRecipe>();

        // find all recipes for table casting iron shards into the different parts.
        for(CastingRecipe recipe : tableCasting.getCastingRecipes()) {
            if(recipe.castingMetal.getFluid() == TinkerSmeltery.moltenIronFluid && recipe.cast != null
                    && recipe.cast.func_77973_b() instanceof IPattern && recipe.getResult().func_77973_b() instanceof DynamicToolPart) {
                ironPartRecipes.add(recipe);
            }
        }

        // to allow the casting of different materials now.
        for(CastingRecipe ironRecipe : ironPartRecipes) {
            ItemStack output = ironRecipe.getResult().func_77946_l();
            output.func_77964_b(redChozoMat);
            FluidStack liquid = new FluidStack(liquidRedChozoCompound, ironRecipe.castingMetal.amount);
            tableCasting.addCastingRecipe(output, liquid, ironRecipe.cast, ironRecipe.consumeCast, ironRecipe.coolTime);

            Smeltery.addMelting(fluid, output, 0, liquid.amount);
        }
        Main.proxy.executeClientCode(new IClientCode() {
			
			@Override
			@SideOnly(Side.CLIENT)
			public void execute() {
		        new TConstructRedChozoCompoundTexture("RedChozoCompound").register();
			}
		});
    }
    
    /**
     * Same steps with default ID 403. Harvest level 4 and attack 5 match phazon, but speed is 1250
     * instead of 800.
     */
    public static void addOrangeChozoCompoundMaterial(LiquidCasting tableCasting, Configuration config) {
        orangeChozoMat = config.get("Tinker's Construct Compat", "orange_chozo_compound_material_ID", 403).getInt(403);
        int hlvl = 4;
        int durability = 1000;
        int speed = 1250;
        int attack = 5;
        float handle = 1.5f;
        int reinforced = 0;
        float shoddy = 0.0f;

        int color = 0xFF7F00;
        String style = EnumChatFormatting.GOLD.toString();

        ToolMaterial mat = new ToolMaterial("OrangeChozoCompound", "material.mc3.orangechozo", hlvl, durability, speed, attack, handle,
                            reinforced, shoddy, style, color);

        TConstructRegistry.addtoolMaterial(orangeChozoMat, mat);
        TConstructRegistry.addDefaultToolPartMaterial(orangeChozoMat);
        TConstructRegistry.addBowMaterial(orangeChozoMat, 55, 5.0f);
        TConstructRegistry.addArrowMaterial(orangeChozoMat, 2.0f, 1.5f);

        if (FMLCommonHandler.instance().getSide().isClient()) {
            TConstructClientRegistry.addMaterialRenderMapping(orangeChozoMat, "tinker", mat.name().toLowerCase(), true);
        }

        // casting materials
        FluidType fluid = FluidType.getFluidType(liquidOrangeChozoCompound);
        LinkedList<CastingRecipe> ironPartRecipes = new LinkedList<CastingRecipe>();

        // find all recipes for table casting iron shards into the different parts.
        for(CastingRecipe recipe : tableCasting.getCastingRecipes()) {
            if(recipe.castingMetal.getFluid() == TinkerSmeltery.moltenIronFluid && recipe.cast != null
                    && recipe.cast.func_77973_b() instanceof IPattern && recipe.getResult().func_77973_b() instanceof DynamicToolPart) {
                ironPartRecipes.add(recipe);
            }
        }

        // to allow the casting of different materials now.
        for(CastingRecipe ironRecipe : ironPartRecipes) {
            ItemStack output = ironRecipe.getResult().func_77946_l();
            output.func_77964_b(orangeChozoMat);
            FluidStack liquid = new FluidStack(liquidOrangeChozoCompound, ironRecipe.castingMetal.amount);
            tableCasting.addCastingRecipe(output, liquid, ironRecipe.cast, ironRecipe.consumeCast, ironRecipe.coolTime);

            Smeltery.addMelting(fluid, output, 0, liquid.amount);
        }
        Main.proxy.executeClientCode(new IClientCode() {
			
			@Override
			@SideOnly(Side.CLIENT)
			public void execute() {
		        new TConstructOrangeChozoCompoundTexture("OrangeChozoCompound").register();
			}
		});
    }
    
    /**
     * Same steps with default ID 404. This is the only material here with reinforced set to 1, and
     * it also has the highest attack (6) and durability (1100).
     */
    public static void addPurpleChozoCompoundMaterial(LiquidCasting tableCasting, Configuration config) {
        purpleChozoMat = config.get("Tinker's Construct Compat", "purple_chozo_compound_material_ID", 404).getInt(404);
        int hlvl = 4;
        int durability = 1100;
        int speed = 1300;
        int attack = 6;
        float handle = 1.75f;
        int reinforced = 1;
        float shoddy = 0.0f;

        int color = 0x7F007F;
        String style = EnumChatFormatting.DARK_PURPLE.toString();

        ToolMaterial mat = new ToolMaterial("PurpleChozoCompound", "material.mc3.purplechozo", hlvl, durability, speed, attack, handle,
                            reinforced, shoddy, style, color);

        TConstructRegistry.addtoolMaterial(purpleChozoMat, mat);
        TConstructRegistry.addDefaultToolPartMaterial(purpleChozoMat);
        TConstructRegistry.addBowMaterial(purpleChozoMat, 55, 4.9f);
        TConstructRegistry.addArrowMaterial(purpleChozoMat, 1.5f, 2f);

        if (FMLCommonHandler.instance().getSide().isClient()) {
            TConstructClientRegistry.addMaterialRenderMapping(purpleChozoMat, "tinker", mat.name().toLowerCase(), true);
        }

        // casting materials
        FluidType fluid = FluidType.getFluidType(liquidPurpleChozoCompound);
        LinkedList<CastingRecipe> ironPartRecipes = new LinkedList<CastingRecipe>();

        // find all recipes for table casting iron shards into the different parts.
        for(CastingRecipe recipe : tableCasting.getCastingRecipes()) {
            if(recipe.castingMetal.getFluid() == TinkerSmeltery.moltenIronFluid && recipe.cast != null
                    && recipe.cast.func_77973_b() instanceof IPattern && recipe.getResult().func_77973_b() instanceof DynamicToolPart) {
                ironPartRecipes.add(recipe);
            }
        }

        // to allow the casting of different materials now.
        for(CastingRecipe ironRecipe : ironPartRecipes) {
            ItemStack output = ironRecipe.getResult().func_77946_l();
            output.func_77964_b(purpleChozoMat);
            FluidStack liquid = new FluidStack(liquidPurpleChozoCompound, ironRecipe.castingMetal.amount);
            tableCasting.addCastingRecipe(output, liquid, ironRecipe.cast, ironRecipe.consumeCast, ironRecipe.coolTime);

            Smeltery.addMelting(fluid, output, 0, liquid.amount);
        }
        Main.proxy.executeClientCode(new IClientCode() {
			
			@Override
			@SideOnly(Side.CLIENT)
			public void execute() {
		        new TConstructPurpleChozoCompoundTexture("PurpleChozoCompound").register();
			}
		});
    }
    
    /**
     * Runs on every living update but acts only for players on the server. It checks every
     * inventory slot, not just the held item.
     */
    @SubscribeEvent
    public void onEntityUpdate(LivingEvent.LivingUpdateEvent event) {
        // Client-side updates return at once, so the effects and damage are applied only once, by
        // the server.
        if (FMLCommonHandler.instance().getEffectiveSide() != Side.SERVER) { return; }
        if (event.entityLiving instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer)event.entityLiving;
            // The loop runs over every slot index the inventory reports, from 0 to slots − 1.
            int slots = player.field_71071_by.func_70302_i_();

            for (int i = 0; i < slots; i++) {
                ItemStack stack = player.field_71071_by.func_70301_a(i);
                if (stack == null) continue;
                if (!(stack.func_77973_b() instanceof ToolCore)) continue;
                NBTTagCompound tag = stack.func_77978_p();
                if (tag == null) continue;
                // Reads the InfiTool sub-compound. Stacks without a tag are skipped one line
                // earlier.
                tag = tag.func_74775_l("InfiTool");
                if (tag == null) continue;
                // This check sits inside the loop, so a player for whom hasPhazon is true is
                // exempt from every phazon part in the inventory.
                if (MC3CommandPass.instance.hasPhazon(player)) continue;
                // A tool counts if any of its four part entries (Accessory, Extra, Handle, Head)
                // equals phazonMat.
                if (tag.func_74762_e("Accessory") == phazonMat || tag.func_74762_e("Extra") == phazonMat
                        || tag.func_74762_e("Handle") == phazonMat || tag.func_74762_e("Head") == phazonMat) {
                    // Both effects last 200 ticks at amplifier 0 and are built through
                    // Util.createEffectNoCurative. They are re-applied on every update while the
                    // tool is carried.
                    player.func_70690_d(Util.createEffectNoCurative(Potion.field_76431_k.func_76396_c(), 200, 0));
                    player.func_70690_d(Util.createEffectNoCurative(Potion.field_76421_d.func_76396_c(), 200, 0));

                    // Deals 1.0 damage per matching stack per update, so two phazon tools in the
                    // inventory deal 2.0 per update.
                    player.func_70097_a(MC3DamageSources.phazondamage, 1.0F);
                }
            }
        }
    }
    
    /**
     * Applies the same two 200-tick effects to the target of a hit when the weapon (either a
     * thrown Tinker's projectile or the attacker's stack) contains a phazon part.
     */
    @SubscribeEvent
    public void onEntityAttacked(LivingAttackEvent event) {
        if (FMLCommonHandler.instance().getEffectiveSide() != Side.SERVER) { return; }

        // is this indirect damage coming from a projectile?
        if (event.source instanceof EntityDamageSourceIndirect) {
            // Only ProjectileBase entities are handled. The stack checked is the projectile's own
            // item, not whatever the shooter is holding.
            if (event.source.func_76364_f() instanceof ProjectileBase) {
                ProjectileBase proj = (ProjectileBase) event.source.func_76364_f();
                ItemStack stack = proj.getEntityItem();
                if (stack == null) return;
                if (!(stack.func_77973_b() instanceof ToolCore)) return;
                NBTTagCompound tag = stack.func_77978_p();
                if (tag == null) return;
                tag = tag.func_74775_l("InfiTool");

                if (tag == null) return;
                // Only player targets can be exempt via hasPhazon. Any other living target always
                // receives the effects.
                if (event.entityLiving instanceof EntityPlayer)
                    if (MC3CommandPass.instance.hasPhazon((EntityPlayer) event.entityLiving)) return;

                // Returns unless at least one of the four part entries equals phazonMat.
                if (tag.func_74762_e("Accessory") != phazonMat && tag.func_74762_e("Extra") != phazonMat
                        && tag.func_74762_e("Handle") != phazonMat && tag.func_74762_e("Head") != phazonMat)
                    return;
                event.entityLiving.func_70690_d(Util.createEffectNoCurative(Potion.field_76431_k.func_76396_c(), 200, 0));
                event.entityLiving.func_70690_d(Util.createEffectNoCurative(Potion.field_76421_d.func_76396_c(), 200, 0));
            }
            // Every indirect source returns here, whether or not it was a projectile. Because
            // EntityDamageSourceIndirect extends EntityDamageSource, without this return the
            // direct-hit branch below would run for the same event as well.
            return;
        }

        // is this Entity attacked by another Entity?
        if (event.source instanceof EntityDamageSource) {
            EntityDamageSource source = (EntityDamageSource) event.source;

            // The stack is read through func_70694_bm, which is only available on
            // EntityLivingBase. Any other source entity ends the handler.
            if (!(source.func_76364_f() instanceof EntityLivingBase))
                return;

            ItemStack stack = ((EntityLivingBase) source.func_76364_f()).func_70694_bm();
            if (stack == null) return;
            if (!(stack.func_77973_b() instanceof ToolCore)) return;
            NBTTagCompound tag = stack.func_77978_p();
            if (tag == null) return;
            tag = tag.func_74775_l("InfiTool");

            if (tag == null) return;
            // The exemption rule is the same as in the projectile branch: only players with
            // hasPhazon are spared.
            if (event.entityLiving instanceof EntityPlayer)
                if (MC3CommandPass.instance.hasPhazon((EntityPlayer) event.entityLiving)) return;

            if (tag.func_74762_e("Accessory") != phazonMat && tag.func_74762_e("Extra") != phazonMat
                   && tag.func_74762_e("Handle") != phazonMat && tag.func_74762_e("Head") != phazonMat) return;
            event.entityLiving.func_70690_d(Util.createEffectNoCurative(Potion.field_76431_k.func_76396_c(), 200, 0));
            event.entityLiving.func_70690_d(Util.createEffectNoCurative(Potion.field_76421_d.func_76396_c(), 200, 0));
        }
    }
    
	/**
	 * Adds skull drops to dark mobs killed with a Tinker's tool that has Beheading, plus an extra
	 * roll for cleavers. A separate drop at the end depends only on the mob, not on the weapon.
	 */
	@SubscribeEvent
	public void onLivingDrop(LivingDropsEvent event) {
		if (event.entityLiving == null) return;
		// Only deaths flagged as recent hits are handled. Both the beheading drops and the final
		// material drop are skipped otherwise.
		if (!event.recentlyHit) return;
		// The source's type string must equal "player". The cast on the next line relies on that
		// source entity being an EntityPlayer.
		if (event.source.field_76373_n.equals("player")) {
			/** player caused the killing */
			EntityPlayer source = (EntityPlayer) event.source.func_76346_g();
			/** player has a weapon */
			ItemStack stack = source.func_71045_bC();
			if (stack != null && stack.func_77942_o()
					&& stack.func_77973_b() instanceof ToolCore) {
				// Beheading is read from the InfiTool compound. Earlier in the condition,
				// func_77942_o is checked so that func_77978_p is not dereferenced without a tag.
				int beheading = stack.func_77978_p().func_74775_l("InfiTool")
						.func_74762_e("Beheading");
				// the cleaver gets a bonus to beheading
				if (stack.func_77973_b() == TinkerTools.cleaver) {
					// The +2 means a cleaver with no Beheading still gets a 20% chance per kill.
					beheading += 2;
				}
				// getClass() == is an exact match, so subclasses of the dark mobs never drop
				// skulls here.
				if (event.entityLiving.getClass() == DarkSkeleton.class) {
					DarkSkeleton skeleton = (DarkSkeleton) event.entityLiving;
					// The drop chance is beheading × 10 percent. For example, Beheading 3 gives
					// nextInt(100) < 30, which is 30%. Any value of 10 or more always drops.
					if (beheading > 0 && TConstruct.random.nextInt(100) < beheading * 10) {
						// The skull damage is 1 − func_82202_m(), so a value of 0 gives skull 1
						// and a value of 1 gives skull 0. The dark zombie and dark creeper below
						// use skulls 2 and 3.
						ItemHelper.addDrops(event, new ItemStack(MC3Items.skull, 1, 1 - skeleton.func_82202_m()));
					}
				}
				if (event.entityLiving.getClass() == DarkZombie.class) {
					if (beheading > 0 && TConstruct.random.nextInt(100) < beheading * 10)
						ItemHelper.addDrops(event, new ItemStack(MC3Items.skull, 1, 2));
				}
				if (event.entityLiving.getClass() == DarkCreeper.class) {
					if (beheading > 0 && TConstruct.random.nextInt(100) < beheading * 10)
						ItemHelper.addDrops(event, new ItemStack(MC3Items.skull, 1, 3));
				}
			}
			// This cleaver roll is independent of the beheading roll above, so a dark zombie
			// killed with a cleaver can drop two skull-2 items.
			if (stack != null
					&& stack.func_77942_o()
					&& stack.func_77973_b() == TinkerTools.cleaver
					&& TConstruct.random.nextInt(100) < 10
					&& event.entityLiving.getClass() == DarkZombie.class) {
				ItemHelper.addDrops(event, new ItemStack(
						MC3Items.skull, 1, 2));
			}
		}
		
		// This check runs for any recently hit dark skeleton, whoever or whatever caused the
		// death.
		if (event.entityLiving.getClass() == DarkSkeleton.class) {
			DarkSkeleton skeleton = (DarkSkeleton) event.entity;
			if (skeleton.func_82202_m() == 1) {
				// The chance is 1 in max(1, 5 − looting). Looting 0 gives 1 in 5, looting 3 gives
				// 1 in 2, and looting 4 or higher always drops.
				if (TConstruct.random.nextInt(Math.max(1, 5 - event.lootingLevel)) == 0) {
					ItemHelper.addDrops(event, new ItemStack(
							TinkerTools.materials, 1, 8));
				}
			}
		}
	}

}
