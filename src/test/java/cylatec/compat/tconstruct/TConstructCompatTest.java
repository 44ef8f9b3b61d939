/*
 * Loads TConstruct and checks what the mod registers with it: fluids, smeltery meltings and
 * alloys, casting recipes, tool materials and their config IDs, and the event handlers for phazon
 * tools and beheading drops. Before the server starts, the setup names TConstruct as loaded and
 * registers a test tool part that already casts from iron and gold. The mod's init then adds casts
 * of the same shape for its own materials. The random source TConstruct uses is fixed so that drop
 * rolls always give the same result. Recipe and alloy indices in the assertions rely on the order
 * in which things are registered.
 */
package cylatec.compat.tconstruct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;

import cylatec.entity.mob.dark.DarkSkeleton;
import cylatec.entity.mob.dark.DarkZombie;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3Fluids;
import cylatec.init.MC3Items;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

import standin.Host;
import tconstruct.TConstruct;
import tconstruct.library.TConstructRegistry;
import tconstruct.library.crafting.AlloyMix;
import tconstruct.library.crafting.CastingRecipe;
import tconstruct.library.crafting.FluidType;
import tconstruct.library.crafting.Smeltery;
import tconstruct.library.entity.ProjectileBase;
import tconstruct.library.tools.DynamicToolPart;
import tconstruct.library.tools.ToolCore;
import tconstruct.smeltery.TinkerSmeltery;
import tconstruct.tools.TinkerTools;

/** With TConstruct loaded, the fluids, smeltery and casting recipes, tool materials and the event handlers. */
public class TConstructCompatTest
{
	/**
	 * Wiped in `start`, so the config is written afresh and the material IDs checked later are the
	 * defaults.
	 */
	private static final File RUN = new File("target/run/TConstructCompatTest");
	/** A tool part TConstruct casts from iron (and gold) in its pattern, registered before the mod's init. */
	private static final DynamicToolPart PART = new DynamicToolPart();

	@BeforeClass
	public static void start() throws Exception
	{
		// Must be set before `startServer`, otherwise the TConstruct compat code would not run.
		System.setProperty("standin.mods", "TConstruct");
		ItemStack pattern = new ItemStack(TinkerSmeltery.metalPattern, 1, 3);
		// Metadata 2 casts from iron and 3 from gold, both in the same pattern and at 288 units.
		// These two recipes come first, ahead of the mod's five.
		TConstructRegistry.getTableCasting().addCastingRecipe(new ItemStack(PART, 1, 2), new FluidStack(TinkerSmeltery.moltenIronFluid, 288), pattern, 50);
		TConstructRegistry.getTableCasting().addCastingRecipe(new ItemStack(PART, 1, 3), new FluidStack(TinkerSmeltery.moltenGoldFluid, 288), pattern, 50);
		FileUtils.deleteDirectory(RUN);
		Host.startServer(RUN);
		TConstruct.random = new Random()
		{
			// Each `nextInt` call returns 0, so every roll made through it gives its lowest
			// outcome.
			@Override
			public int nextInt(int bound)
			{
				return 0;
			}
		};
	}

	private static void assertFluid(Fluid fluid, int amount, FluidStack stack)
	{
		assertSame(fluid, stack.getFluid());
		assertEquals(amount, stack.amount);
	}

	@Test
	public void fluidsMeltingsCastingsAndAlloys()
	{
		Fluid[] fluids = {TConstructCompat.liquidRedstone, TConstructCompat.liquidLapis, TConstructCompat.liquidChozoCompound,
				TConstructCompat.liquidRedChozoCompound, TConstructCompat.liquidOrangeChozoCompound, TConstructCompat.liquidPurpleChozoCompound};
		for (Fluid fluid : fluids)
		{
			// Drops the first four characters of the block's registry name so the rest matches the
			// key of the fluid type.
			String name = Block.field_149771_c.func_148750_c(fluid.getBlock()).substring(4);
			assertSame(fluid, FluidType.getFluidType(name).fluid);
		}
		assertFluid(TConstructCompat.liquidLapis, 144, Smeltery.getSmelteryResult(new ItemStack(Items.field_151100_aR, 1, 4)));
		assertFluid(TConstructCompat.liquidRedstone, 144, Smeltery.getSmelteryResult(new ItemStack(Items.field_151137_ax)));
		assertFluid(MC3Fluids.liquidPhazon, 250, Smeltery.getSmelteryResult(new ItemStack(MC3Blocks.phazon)));
		// 1296 is nine times 144, nine units' worth of the liquid redstone poured in the basin.
		assertFluid(TConstructCompat.liquidRedstone, 1296, TConstructRegistry.getBasinCasting().getCastingRecipes().get(1).castingMetal);

		// The compound item is a cast for the ingot pattern (not used up); the pattern casts the compound.
		List<CastingRecipe> table = TConstructRegistry.getTableCasting().getCastingRecipes();
		// Index 2 is the first table recipe after the two in `start`.
		assertSame(MC3Items.chozoCompound, table.get(2).cast.func_77973_b());
		assertFalse(table.get(2).consumeCast);
		assertFluid(TConstructCompat.liquidChozoCompound, 144, table.get(4).castingMetal);
		AlloyMix purple = Smeltery.getAlloyList().get(2);
		// The alloy combines 1296 lapis and 576 red compound into 432 purple compound.
		assertFluid(TConstructCompat.liquidPurpleChozoCompound, 432, purple.result);
		assertFluid(TConstructCompat.liquidLapis, 1296, purple.mixers.get(0));
		assertFluid(TConstructCompat.liquidRedChozoCompound, 576, purple.mixers.get(1));
	}

	@Test
	public void materialsWithPartsCastLikeIronsAndIdsInTheConfig() throws Exception
	{
		Fluid[] fluids = {MC3Fluids.liquidPhazon, TConstructCompat.liquidChozoCompound, TConstructCompat.liquidRedChozoCompound,
				TConstructCompat.liquidOrangeChozoCompound, TConstructCompat.liquidPurpleChozoCompound};
		int[] temperatures = {750, 500, 550, 650, 700};
		List<CastingRecipe> parts = new ArrayList<CastingRecipe>();
		for (CastingRecipe recipe : TConstructRegistry.getTableCasting().getCastingRecipes())
		{
			if (recipe.getResult().func_77973_b() == PART) parts.add(recipe);
		}
		// Two parts come from `start` and five from the mod, so the mod's parts sit at indices 2
		// to 6.
		assertEquals(7, parts.size());
		for (int i = 0; i < 5; i++)
		{
			// Material IDs run from 400 in the order of `fluids`, so phazon is 400 and purple
			// compound is 404.
			int id = 400 + i;
			assertEquals(id, parts.get(2 + i).getResult().func_77960_j());
			assertFluid(fluids[i], 288, parts.get(2 + i).castingMetal);
			// Melting a cast part gives back the same 288 units that cast it.
			assertFluid(fluids[i], 288, Smeltery.getSmelteryResult(new ItemStack(PART, 1, id)));
			assertEquals(temperatures[i], (int) Smeltery.getLiquifyTemperature(new ItemStack(PART, 1, id)));
		}
		assertEquals("PurpleChozoCompound", TConstructRegistry.toolMaterials.get(404).name());
		assertTrue(FileUtils.readFileToString(new File(RUN, "config/mc3.cfg"), "UTF-8").contains("I:purple_chozo_compound_material_ID=404"));
	}

	private static ItemStack tool(Item item, String part, int material)
	{
		// The tool data goes in an "InfiTool" compound with a single part key set to the material
		// ID.
		ItemStack stack = new ItemStack(item);
		stack.func_77982_d(new NBTTagCompound());
		stack.func_77978_p().func_74782_a("InfiTool", new NBTTagCompound());
		stack.func_77978_p().func_74775_l("InfiTool").func_74768_a(part, material);
		return stack;
	}

	private static boolean phazonEffects(EntityLivingBase entity)
	{
		// Both effects must be present; one of them alone does not count.
		return entity.func_70644_a(Potion.field_76431_k) && entity.func_70644_a(Potion.field_76421_d);
	}

	@Test
	public void phazonToolsHurtTheirHolderAndWhatTheyHitButNotPhazonSuits()
	{
		EntityPlayerMP player = Host.login("Holder");
		// Material 401 is the chozo compound, so holding this tool gives no effect.
		player.field_71071_by.field_70462_a[5] = tool(new ToolCore(), "Handle", 401);
		Host.tick(1);
		assertFalse(phazonEffects(player));
		player.field_71071_by.field_70462_a[5] = tool(new ToolCore(), "Extra", TConstructCompat.phazonMat);
		float health = player.func_110143_aJ();
		Host.tick(1);
		assertTrue(phazonEffects(player));
		// One tick of holding the phazon tool costs 1 health along with the effects.
		assertEquals(health - 1, player.func_110143_aJ(), 0.01F);

		EntityZombie hit = new EntityZombie(Host.overworld), shot = new EntityZombie(Host.overworld);
		// Selecting slot 5 makes the phazon tool the item used to attack.
		player.field_71071_by.field_70461_c = 5;
		player.func_71059_n(hit);
		assertTrue(phazonEffects(hit));
		// The overridden methods are left empty so the projectile can be built in the test without
		// further setup.
		ProjectileBase arrow = new ProjectileBase(Host.overworld)
		{
			protected void func_70088_a() {}
			protected void func_70037_a(NBTTagCompound tag) {}
			protected void func_70014_b(NBTTagCompound tag) {}
		};
		// The projectile carries the held tool, so the damage counts as coming from a phazon tool.
		arrow.returnStack = player.func_71045_bC();
		shot.func_70097_a(new EntityDamageSourceIndirect("arrow", arrow, player), 1);
		assertTrue(phazonEffects(shot));

		EntityPlayerMP suited = Host.login("Suited");
		Item[] suit = {MC3Items.phazonSuitBoots, MC3Items.phazonSuitLeggings, MC3Items.phazonSuitChestplate, MC3Items.phazonSuitHelmet};
		for (int i = 0; i < 4; i++) suited.func_70062_b(i + 1, new ItemStack(suit[i]));
		// A player wearing all four phazon pieces is hit with the same tool and gets neither
		// effect.
		player.func_71059_n(suited);
		assertFalse(phazonEffects(suited));
	}

	/** Kills the mob with the held tool; the skulls and TConstruct materials it drops. */
	private static List<String> kill(EntityPlayerMP player, ItemStack tool, EntityLivingBase mob)
	{
		// Slot 0 is only used if the caller has selected it, as the beheading test does.
		player.field_71071_by.field_70462_a[0] = tool;
		Host.overworld.func_72838_d(mob);
		// With 1 health, a single hit kills the mob.
		mob.func_70606_j(1);
		player.func_71059_n(mob);
		// The tick lets the drops appear in the world before it is scanned.
		Host.tick(1);
		List<String> found = new ArrayList<String>();
		for (Object entity : Host.overworld.field_72996_f)
		{
			ItemStack drop = entity instanceof EntityItem ? ((EntityItem) entity).func_92059_d() : null;
			if (drop != null && (drop.func_77973_b() == MC3Items.skull || drop.func_77973_b() == TinkerTools.materials))
			{
				// Each matching drop is recorded by kind and metadata and then removed, so it
				// cannot show up in the next call's list.
				found.add((drop.func_77973_b() == MC3Items.skull ? "skull " : "material ") + drop.func_77960_j());
				((EntityItem) entity).func_70106_y();
			}
		}
		return found;
	}

	@Test
	public void beheadingAndCleaverDropDarkSkullsAndWitherSkeletonsNecroticBones()
	{
		EntityPlayerMP player = Host.login("Hunter");
		player.field_71071_by.field_70461_c = 0;
		// The cleaver with Beheading 8 drops two skulls of metadata 2 from a dark zombie.
		assertEquals(Arrays.asList("skull 2", "skull 2"), kill(player, tool(TinkerTools.cleaver, "Beheading", 8), new DarkZombie(Host.overworld)));
		DarkSkeleton wither = new DarkSkeleton(Host.overworld);
		// Type 1 is the variant the test uses as the wither skeleton.
		wither.func_82201_a(1);
		// With the fixed roll of 0, the wither kind drops both a skull and the material of
		// metadata 8.
		assertEquals(Arrays.asList("skull 0", "material 8"), kill(player, tool(new ToolCore(), "Beheading", 1), wither));
		// A tool with no Beheading part drops nothing.
		assertEquals(Arrays.asList(), kill(player, tool(new ToolCore(), "Head", 1), new DarkSkeleton(Host.overworld)));
	}
}
