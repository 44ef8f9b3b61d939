/*
 * Runs the common patches against game classes built in the shapes they match, and holds the
 * launch machinery that both test classes use. Launch builds each INPUTS class into
 * target/run/<test>/classes, writes a renamed copy of the test class, then loads that copy through
 * a LaunchClassLoader with the plugin's transformers registered, so JUnit runs patched code.
 * transformed() runs one transformer by hand on a built class and flattens its calls and field
 * accesses into a searchable string. start() launches a server through Host and logs in the shared
 * player that suit() dresses, and most tests restore the blocks or position they changed.
 */
package cylatec.asm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.BlockJUnit4ClassRunner;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.RemappingClassAdapter;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.InnerClassNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.LocalVariableNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

import cylatec.armor.MetroidArmorHelper;
import cylatec.init.MC3Fluids;
import cylatec.init.MC3Items;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraft.launchwrapper.LaunchClassLoader;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;

import standin.Host;

/**
 * The common patches on classes built in the shapes they match, run inside the stand-in
 * launch that the loading plugin's transformers are registered with.
 */
@RunWith(MC3ASMCommonTest.Launch.class)
public class MC3ASMCommonTest
{
	/**
	 * Built from the nested class of the same simple name; a stand-in's own class gains its
	 * members (readable names). Three words: a stand-in field takes the readable name.
	 */
	public static final String[] INPUTS = {"net.minecraft.world.World", "net.minecraft.enchantment.EnchantmentHelper",
			"net.minecraft.entity.EntityLivingBase", "net.minecraft.entity.player.EntityPlayer", "net.minecraft.entity.player.EntityPlayerMP",
			"net.minecraft.network.NetHandlerPlayServer", "net.minecraft.entity.monster.EntityEnderman", "net.minecraft.util.DamageSource field_76373_n damageType",
			"micdoodle8.mods.galacticraft.core.entities.player.GCPlayerHandler", "com.liquids.Blocks.BlockLiquid",
			"azt", "awt", "sa", "ro", "rq", "ahb", "yz", "sv", "afv", "ya"};

	/** Runs the test class as loaded through the stand-in launch, on the inputs built first. */
	public static class Launch extends BlockJUnit4ClassRunner
	{
		/**
		 * JUnit runs the class returned by launch, the copy loaded through the launch loader, not
		 * the class it was given.
		 */
		public Launch(Class<?> test) throws Exception
		{
			super(launch(test));
		}
	}

	static File dir(Class<?> test)
	{
		return new File("target/run/" + test.getSimpleName() + "/classes");
	}

	static Class<?> launch(Class<?> test) throws Exception
	{
		// Each test class gets its own directory, emptied first so classes from an earlier build
		// cannot survive.
		File dir = dir(test);
		FileUtils.deleteDirectory(dir);
		String self = test.getName().replace('.', '/');
		String[] inputs = (String[]) test.getField("INPUTS").get(null);
		Map<String, String> names = new HashMap<String, String>();
		// Maps each nested name to its target by the last segment:
		// "net.minecraft.client.Minecraft" maps MC3ASMClientTest$Minecraft to
		// net/minecraft/client/Minecraft, and "abb" maps MC3ASMClientTest$abb to abb, since
		// lastIndexOf gives -1.
		for (String input : inputs)
		{
			String target = input.split(" ")[0].replace('.', '/');
			names.put(self + "$" + target.substring(target.lastIndexOf('/') + 1), target);
		}
		// One shared remapper, so references from one nested class to another also land on the
		// target names.
		SimpleRemapper remapper = new SimpleRemapper(names);
		for (String input : inputs)
		{
			String[] words = input.split(" ");
			String target = words[0].replace('.', '/'), holder = self + "$" + target.substring(target.lastIndexOf('/') + 1);
			// A three-word entry rereads the real class and renames only one field, e.g.
			// DamageSource's field_76373_n becomes damageType; any other entry reads the nested
			// class renamed to its target.
			ClassNode out = words.length == 3 ? read(target, new SimpleRemapper(target + "." + words[1], words[2]), 0) : read(holder, remapper, 0);
			// A nested class that extends its own target is merged: the real class is read
			// unchanged and gains the nested fields and methods, skipping <init> so the game's
			// constructors stay.
			if (words.length == 1 && target.equals(out.superName))
			{
				ClassNode in = out;
				out = read(target, null, 0);
				out.fields.addAll(in.fields);
				for (MethodNode m : in.methods)
				{
					if (!m.name.equals("<init>")) out.methods.add(m);
				}
			}
			else if (words.length == 1)
			{
				// The other mods' classes and the short-name shapes are built as Java 6 classes.
				out = read(holder, remapper, ClassReader.SKIP_FRAMES);
				out.version = Opcodes.V1_6;
				// Clearing the inner-class data and outer class makes the result a plain top-level
				// class.
				out.innerClasses.clear();
				out.outerClass = null;
			}
			// As compiled with local variable tables (so a label follows the last instruction).
			for (MethodNode m : out.methods)
			{
				// Skips static methods, methods without code and methods that already have a
				// table; the rest get a "this" entry in slot 0 spanning the whole body.
				if ((m.access & Opcodes.ACC_STATIC) != 0 || m.instructions.size() == 0 || m.localVariables != null && !m.localVariables.isEmpty()) continue;
				LabelNode start = new LabelNode(), end = new LabelNode();
				m.instructions.insert(start);
				m.instructions.add(end);
				m.localVariables = new ArrayList<LocalVariableNode>(Collections.singletonList(new LocalVariableNode("this", "L" + out.name + ";", null, start, end, 0)));
			}
			write(dir, out);
		}
		// The test class itself is renamed too, so its references to nested types point at the
		// built targets.
		ClassNode copy = read(self, remapper, 0);
		for (InnerClassNode inner : new ArrayList<InnerClassNode>(copy.innerClasses))
		{
			// InnerClasses entries that now name a target are dropped, since those classes are no
			// longer nested in the copy.
			if (names.containsValue(inner.name)) copy.innerClasses.remove(inner);
		}
		write(dir, copy);
		// The built directory comes before the normal class path, so its classes win over
		// same-named ones there.
		List<URL> urls = new ArrayList<URL>(Collections.singletonList(dir.toURI().toURL()));
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
		{
			urls.add(new File(entry).toURI().toURL());
		}
		LaunchClassLoader loader = new LaunchClassLoader(urls.toArray(new URL[0]));
		// JUnit classes come from the parent loader, so the runner and the loaded copy share the
		// same annotations and assertions.
		loader.addClassLoaderExclusion("org.junit.");
		// The plugin is loaded through the launch loader, so the transformers registered by name
		// are created inside it too.
		Class<?> plugin = loader.loadClass(MC3ASMCorePlugin.class.getName());
		for (String transformer : (String[]) plugin.getMethod("getASMTransformerClass").invoke(plugin.newInstance()))
		{
			loader.registerTransformer(transformer);
		}
		return loader.loadClass(test.getName());
	}

	private static ClassNode read(String name, SimpleRemapper remapper, int flags) throws Exception
	{
		ClassNode node = new ClassNode();
		// A null remapper reads the class as is; flags 0 means expanded frames, and otherwise the
		// given flags are used unchanged.
		new ClassReader(MC3ASMCommonTest.class.getClassLoader().getResourceAsStream(name + ".class")).accept(remapper == null ? node : new RemappingClassAdapter(node, remapper), flags == 0 ? ClassReader.EXPAND_FRAMES : flags);
		return node;
	}

	private static void write(File dir, ClassNode node) throws Exception
	{
		// Only version 6 classes get their maxima computed; the rest keep the values they were
		// read with.
		ClassWriter writer = new ClassWriter(node.version == Opcodes.V1_6 ? ClassWriter.COMPUTE_MAXS : 0);
		node.accept(writer);
		FileUtils.writeByteArrayToFile(new File(dir, node.name + ".class"), writer.toByteArray());
	}

	/** The calls and field reads of a class built by the launch, after transform(); a called hook must exist. */
	static String transformed(Class<?> test, IClassTransformer transformer, String name) throws Exception
	{
		ClassNode node = new ClassNode();
		// Reads the built class file, transforms it with the same name as both arguments, and
		// parses the result without flags.
		new ClassReader(transformer.transform(name, name, FileUtils.readFileToByteArray(new File(dir(test), name.replace('.', '/') + ".class")))).accept(node, 0);
		StringBuilder out = new StringBuilder();
		for (MethodNode m : node.methods)
		{
			// Each method opens with its name and descriptor, so later strings can be told apart
			// by the method they follow.
			out.append(m.name).append(m.desc).append(' ');
			for (AbstractInsnNode insn : m.instructions.toArray())
			{
				if (insn instanceof FieldInsnNode) out.append(((FieldInsnNode) insn).owner + "." + ((FieldInsnNode) insn).name + ":" + ((FieldInsnNode) insn).desc + " ");
				if (!(insn instanceof MethodInsnNode)) continue;
				MethodInsnNode call = (MethodInsnNode) insn;
				out.append(call.owner + "." + call.name + call.desc + " ");
				// Calls outside cylatec/ pass unchecked; a call into cylatec/ needs a public
				// method of that name with the same argument count, or the assertion fails.
				boolean found = !call.owner.startsWith("cylatec/");
				for (Method hook : found ? new Method[0] : Class.forName(call.owner.replace('/', '.')).getMethods())
				{
					found |= hook.getName().equals(call.name) && hook.getParameterTypes().length == org.objectweb.asm.Type.getArgumentTypes(call.desc).length;
				}
				assertTrue(call.owner + "." + call.name, found);
			}
		}
		return out.toString();
	}

	// The readable-name inputs: what the game's methods do, in the shapes the patches look for.

	public static abstract class World extends net.minecraft.world.World
	{
		World() { super(null); }

		/** An entity in the material is pushed along by its flow. */
		public boolean handleMaterialAcceleration(AxisAlignedBB box, Material material, Entity entity)
		{
			if (!func_72875_a(box, material)) return false;
			entity.field_70159_w += 1.0D;
			return true;
		}
	}

	/**
	 * Replaced whole and always true, so a false in the gravity test can only come from the patch.
	 */
	public static class EnchantmentHelper
	{
		public static boolean getAquaAffinityModifier(net.minecraft.entity.EntityLivingBase entity) { return true; }
	}

	/**
	 * Merged; the three flags record what each check returned at each call site, so the test can
	 * tell the sites apart.
	 */
	public static abstract class EntityLivingBase extends net.minecraft.entity.EntityLivingBase
	{
		public boolean lavaMoving, lavaUpdating, waterUpdating;

		EntityLivingBase() { super(null); }
		public boolean handleLavaMovement() { return func_70058_J(); }
		public boolean isInWater() { return func_70090_H(); }
		/**
		 * Both this and onLivingUpdate call handleLavaMovement, and the patch treats them
		 * differently: the gravity suit avoids lava only here, while every suit avoids both checks
		 * in onLivingUpdate.
		 */
		public void moveEntityWithHeading(float strafe, float forward) { lavaMoving = handleLavaMovement(); }

		public void onLivingUpdate()
		{
			lavaUpdating = handleLavaMovement();
			waterUpdating = isInWater();
		}
	}

	/**
	 * Merged; damageEntity subtracts the damage from health, and the patch inserts a hook that
	 * changes the damage first.
	 */
	public static abstract class EntityPlayer extends net.minecraft.entity.player.EntityPlayer
	{
		EntityPlayer() { super(null, null); }
		public void setHealth(float health) { func_70606_j(health); }

		/** After armour: the damage left lowers the health. */
		public void damageEntity(DamageSource source, float damage)
		{
			setHealth(func_110143_aJ() - damage);
		}
	}

	/**
	 * Merged; never sleeping, so the refusal in processPlayer is reached.
	 */
	public static class EntityPlayerMP extends net.minecraft.entity.player.EntityPlayerMP
	{
		EntityPlayerMP() { super(null, null, null, null); }
		public boolean isPlayerSleeping() { return false; }
	}

	public static class NetHandlerPlayServer extends net.minecraft.network.NetHandlerPlayServer
	{
		NetHandlerPlayServer() { super(null, null, null); }

		/** A move further than the client may go is refused (moved wrongly) unless the player sleeps. */
		public void processPlayer(double x)
		{
			EntityPlayerMP player = (EntityPlayerMP) field_147369_b;
			if (player.isPlayerSleeping()) return;
			// A move more than 0.0625 ahead is refused: from x 0.5, a move to 10.5 differs by 10,
			// so without the patch the position would stay 0.5.
			if (x - player.field_70165_t > 0.0625D && !player.isPlayerSleeping()) return;
			player.func_70107_b(x, player.field_70163_u, player.field_70161_v);
		}
	}

	/**
	 * Merged; any indirect source teleports it 32 along x and returns false, while other sources
	 * go to the game's damage.
	 */
	public static abstract class EntityEnderman extends net.minecraft.entity.monster.EntityEnderman
	{
		EntityEnderman() { super(null); }

		/** A projectile's hit makes it teleport away unhurt. */
		public boolean attackEntityFrom(DamageSource source, float amount)
		{
			if (source instanceof EntityDamageSourceIndirect)
			{
				func_70107_b(field_70165_t + 32.0D, field_70163_u, field_70161_v);
				return false;
			}
			return func_70097_a(source, amount);
		}
	}

	/**
	 * Replaced whole; the test expects the power suit to leave {-5, 1, 1, 1} and the varia suit
	 * {3, 1, 0, 1}, the level raised by 8 and no cold harm.
	 */
	public static class GCPlayerHandler
	{
		/** out: the thermal level, the checks made, the cold's harm, the checks ended. */
		public void checkThermalStatus(net.minecraft.entity.player.EntityPlayerMP player, float base, int[] out, int unused1, int unused2, int unused3)
		{
			float level = base;
			out[0] = (int) level;
			out[1] = out[1] + 1;
			out[2] = 1;
			out[3] = 1;
		}
	}

	/**
	 * Replaced whole: a lava-material block that deals 4 damage to anything touching it while it
	 * is in place.
	 */
	public static class BlockLiquid extends net.minecraft.block.Block
	{
		public BlockLiquid() { super(Material.field_151587_i); }

		public void onEntityCollidedWithBlock(net.minecraft.world.World world, int x, int y, int z, Entity entity)
		{
			if (world.func_147439_a(x, y, z) == this) entity.func_70097_a(DamageSource.field_76371_c, 4.0F);
		}
	}

	// Short-name shapes (the obfuscated game): their rewrites name classes only that game has.

	public static class azt {}
	public static class awt {}
	public static class sa {}
	public static class ro {}
	public static class rq extends ro {}

	public static class ahb
	{
		public boolean a(azt box, awt material, sa entity) { return true; }
	}

	public static class yz
	{
		public void g(float health) {}
		protected void d(ro source, float damage) { g(damage); }
	}

	public static class sv
	{
		public boolean P() { return false; }
		public boolean M() { return false; }
		public void g(float health) {}
		public void e(float strafe, float forward) { P(); }
		public void e() { P(); M(); }
		/**
		 * The damage method under a second name; the short-name test expects damageAfterArmor in
		 * sv alongside the three check hooks.
		 */
		protected void damageEntity_CB(ro source, float damage) { g(damage); }
	}

	public static class afv
	{
		public static boolean j(sv entity) { return true; }
	}

	public static class ya
	{
		public boolean a(ro source, float damage)
		{
			// The enderman's branch; the patch is expected to read ro.o, a string field on the
			// source.
			if (source instanceof rq) return false;
			return true;
		}
	}

	/**
	 * Logged in once in start() and shared by the tests, each of which resets what it changes.
	 */
	private static net.minecraft.entity.player.EntityPlayerMP player;

	@BeforeClass
	public static void start() throws Exception
	{
		File run = new File("target/run/MC3ASMCommonTest/game");
		FileUtils.deleteDirectory(run);
		Host.startServer(run);
		// The server is started fresh in a cleared game directory, so the logged-in player starts
		// at full health.
		player = Host.login("Steve");
	}

	/** Puts on the suit of that name (power, varia, gravity), or takes the suit off (null). */
	static void suit(net.minecraft.entity.player.EntityPlayer player, String name) throws Exception
	{
		String[] parts = {"Boots", "Leggings", "Chestplate", "Helmet"};
		for (int i = 0; i < 4; i++)
		{
			player.func_70062_b(i + 1, name == null ? null : new ItemStack((Item) MC3Items.class.getField(name + "Suit" + parts[i]).get(null)));
		}
	}

	@Test
	public void thePluginNamesBothTransformersAndTheLaunchAppliesThemInOrder()
	{
		LaunchClassLoader loader = (LaunchClassLoader) getClass().getClassLoader();
		List<String> registered = new ArrayList<String>();
		for (IClassTransformer transformer : loader.getTransformers())
		{
			assertSame(loader, transformer.getClass().getClassLoader());
			registered.add(transformer.getClass().getName());
		}
		// The loader must hold exactly the plugin's transformers, in the order common then client,
		// each created inside the launch loader.
		assertArrayEquals(new MC3ASMCorePlugin().getASMTransformerClass(), registered.toArray());
		assertArrayEquals(new String[] {MC3ASMCommon.class.getName(), MC3ASMClient.class.getName()}, registered.toArray());
		assertSame(loader, net.minecraft.world.World.class.getClassLoader());
		assertNotSame(loader, IClassTransformer.class.getClassLoader());
	}

	@Test
	public void aGravitySuitIsNotPushedByLiquidAndHasNoAquaAffinity() throws Exception
	{
		World world = (World) (Object) Host.overworld;
		AxisAlignedBB box = player.field_70121_D;
		Host.overworld.func_147465_d(0, 64, 0, Blocks.field_150355_j, 0, 3);
		// Over water, no suit and the varia suit are pushed by 1.0 and keep aqua affinity; only
		// the gravity suit gets false and 0.
		for (String name : new String[] {null, "varia", "gravity"})
		{
			suit(player, name);
			player.field_70159_w = 0;
			boolean pushed = !"gravity".equals(name);
			assertEquals(pushed, world.handleMaterialAcceleration(box, Material.field_151586_h, player));
			assertEquals(pushed ? 1.0D : 0.0D, player.field_70159_w, 0);
			assertEquals(pushed, EnchantmentHelper.getAquaAffinityModifier(player));
		}
		// The block is put back to air so later tests in the same world are unaffected.
		Host.overworld.func_147465_d(0, 64, 0, Blocks.field_150350_a, 0, 3);
	}

	@Test
	public void lavaAndWaterChecksSpareTheSuits() throws Exception
	{
		EntityLivingBase living = (EntityLivingBase) (Object) player;
		// Phazon at 64 and water above it at 65, so both the lava check and the water check have
		// something to find.
		Host.overworld.func_147465_d(0, 64, 0, MC3Fluids.phazonBlock, 0, 3);
		Host.overworld.func_147465_d(0, 65, 0, Blocks.field_150355_j, 0, 3);
		player.func_70072_I();
		// moving: no lava for the gravity suit; updating: no lava nor water for any suit
		Object[][] cases = {{null, true, true}, {"power", true, false}, {"gravity", false, false}};
		for (Object[] c : cases)
		{
			suit(player, (String) c[0]);
			living.moveEntityWithHeading(0, 0);
			living.onLivingUpdate();
			assertEquals(c[0] + "", c[1], living.lavaMoving);
			assertEquals(c[0] + "", c[2], living.lavaUpdating);
			assertEquals(c[0] + "", c[2], living.waterUpdating);
		}
		Host.overworld.func_147465_d(0, 64, 0, Blocks.field_150350_a, 0, 3);
		Host.overworld.func_147465_d(0, 65, 0, Blocks.field_150350_a, 0, 3);
	}

	@Test
	public void theSuitsEnergyTakesTheDamageLeftAfterArmour() throws Exception
	{
		EntityPlayer hurt = (EntityPlayer) (Object) Host.login("Hurt");
		hurt.damageEntity(DamageSource.field_76379_h, 4.0F);
		// Unsuited, a 4 damage fall takes 20 health down to 16.
		assertEquals(16.0F, hurt.func_110143_aJ(), 0);
		suit(hurt, "power");
		ItemStack chest = hurt.func_71124_b(3);
		MetroidArmorHelper.setEnergyTanks(chest, 1);
		MetroidArmorHelper.resetEnergy(chest);
		// With a tank of energy the same fall leaves health at 16 and the energy at 80; a 30
		// damage fall then empties the energy and still takes health from 16 to 2.
		hurt.damageEntity(DamageSource.field_76379_h, 4.0F);
		assertEquals(16.0F, hurt.func_110143_aJ(), 0);
		assertEquals(80.0F, MetroidArmorHelper.getEnergy(chest), 0);
		hurt.damageEntity(DamageSource.field_76379_h, 30.0F);
		assertEquals(2.0F, hurt.func_110143_aJ(), 0);
		assertEquals(0.0F, MetroidArmorHelper.getEnergy(chest), 0);
	}

	@Test
	public void aBeamHurtsAnEndermanWhereAnArrowMakesItTeleport()
	{
		EntityEnderman enderman = (EntityEnderman) new net.minecraft.entity.monster.EntityEnderman(Host.overworld);
		float health = enderman.func_110143_aJ();
		// The arrow moves it 32 along x and leaves its health alone.
		assertFalse(enderman.attackEntityFrom(new EntityDamageSourceIndirect("arrow", player, player), 5.0F));
		assertEquals(32.0D, enderman.field_70165_t, 0);
		assertEquals(health, enderman.func_110143_aJ(), 0);
		// A source named mc3.beam counts as an ordinary hit: it returns true, costs 5 health, and
		// the x position stays where the arrow left it.
		assertTrue(enderman.attackEntityFrom(new EntityDamageSourceIndirect("mc3.beam", player, player), 5.0F));
		assertEquals(32.0D, enderman.field_70165_t, 0);
		assertEquals(health - 5.0F, enderman.func_110143_aJ(), 0);
	}

	@Test
	public void theServerTakesAMoveItWouldHaveRefused()
	{
		NetHandlerPlayServer handler = (NetHandlerPlayServer) player.field_71135_a;
		handler.processPlayer(player.field_70165_t + 10.0D);
		// The player starts at x 0.5, so the 10 block move lands at 10.5; the next line moves the
		// player back for later tests.
		assertEquals(10.5D, player.field_70165_t, 0);
		player.func_70107_b(0.5D, player.field_70163_u, player.field_70161_v);
	}

	@Test
	public void theVariaSuitWarmsGalacticraftsThermalCheckAndSparesTheCold() throws Exception
	{
		GCPlayerHandler handler = new GCPlayerHandler();
		int[] out = new int[4];
		suit(player, "power");
		// The same cold input of -5 gives different results per suit, so any difference comes from
		// the patched check.
		handler.checkThermalStatus(player, -5.0F, out, 0, 0, 0);
		assertArrayEquals(new int[] {-5, 1, 1, 1}, out);
		suit(player, "varia");
		out = new int[4];
		handler.checkThermalStatus(player, -5.0F, out, 0, 0, 0);
		assertArrayEquals(new int[] {3, 1, 0, 1}, out);
	}

	@Test
	public void theOtherLiquidsModsLiquidSparesAVariaSuit() throws Exception
	{
		BlockLiquid liquid = new BlockLiquid();
		Host.overworld.func_147465_d(0, 70, 0, liquid, 0, 3);
		// Two new players at full health, 20, so a hit shows as any drop below 20.
		net.minecraft.entity.player.EntityPlayerMP varia = Host.login("Varia"), power = Host.login("Power");
		suit(varia, "varia");
		suit(power, "power");
		liquid.onEntityCollidedWithBlock(Host.overworld, 0, 70, 0, varia);
		liquid.onEntityCollidedWithBlock(Host.overworld, 0, 70, 0, power);
		assertEquals(20.0F, varia.func_110143_aJ(), 0);
		assertTrue(power.func_110143_aJ() < 20.0F);
	}

	@Test
	public void theShortNameBranchesCallTheSameHooks() throws Exception
	{
		IClassTransformer common = new MC3ASMCommon();
		// The readable World and EnchantmentHelper branches share one hook, so ahb and afv must
		// both call hasGravity.
		String bypass = "cylatec/MC3MethodBypass.", pass = "cylatec/api/MC3CommandPass.hasGravity(Lyz;)Z";
		assertTrue(transformed(getClass(), common, "ahb").contains(pass));
		assertTrue(transformed(getClass(), common, "afv").contains(pass));
		assertTrue(transformed(getClass(), common, "yz").contains("cylatec/MainEventHandler.damageAfterArmor(Lyz;F)F"));
		String sv = transformed(getClass(), common, "sv");
		for (String call : new String[] {bypass + "handleLavaMovement(Lsv;)Z", bypass + "handleLavaMovement2(Lsv;)Z", bypass + "isInWater(Lsv;)Z", "cylatec/MainEventHandler.damageAfterArmor(Lsv;F)F"})
		{
			assertTrue(call, sv.contains(call));
		}
		// ya must gain a read of ro's string field, the short-name form of DamageSource's damage
		// type.
		assertTrue(transformed(getClass(), common, "ya").contains("ro.o:Ljava/lang/String;"));
	}
}
