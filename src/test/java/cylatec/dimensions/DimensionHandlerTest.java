package cylatec.dimensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import cylatec.CommonProxy;
import cylatec.MC3Data;
import cylatec.entity.mob.dark.DarkSkeleton;
import cylatec.entity.mob.dark.DarkZombie;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.monster.EntityBlaze;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import standin.Host;

/**
 * Dark, light and heat dimension effects and dark-mob conversion, on a server started with its own
 * mc3.cfg.
 */
public class DimensionHandlerTest
{
	private static WorldServer dark, nether;

	/** Dimension 7 is dark (5 a tick), the overworld light; the nether keeps its heat (0.5). */
	@BeforeClass
	public static void start() throws Exception
	{
		File run = new File("target/run/DimensionHandlerTest");
		// FileWriter does not create parent directories, so config must exist before the file is
		// opened.
		new File(run, "config").mkdirs();
		FileWriter config = new FileWriter(new File(run, "config/mc3.cfg"));
		// Written and closed before the host starts so that start reads these values.
		config.write("dimensions {\n    S:darkdimensions <\n        7=5.0\n     >\n    S:lightdimensions <\n        0=1\n     >\n}\n");
		config.close();
		Host.startServer(run);
		dark = Host.server.func_71218_a(7);
		nether = Host.server.func_71218_a(-1);
	}

	/** Puts the entity in its world at x, 64, 0, standing on a stone block. */
	private static <T extends Entity> T spawn(T entity, double x)
	{
		// Math.floor puts the block under the entity for negative x too: x = -0.5 gives column -1,
		// where an int cast would give 0.
		entity.field_70170_p.func_147449_b((int) Math.floor(x), 63, 0, Blocks.field_150348_b);
		entity.func_70107_b(x, 64, 0);
		entity.field_70170_p.func_72838_d(entity);
		return entity;
	}

	private static EntityPlayerMP player(String name, World world)
	{
		// The player object this call returns is the one used from then on, not the one login
		// gave.
		return Host.server.func_71203_ab().func_72368_a(Host.login(name), world.field_73011_w.field_76574_g, false);
	}

	/** The damage one tick does to the player in a suit (helmet to leggings) with the boots. */
	private static float hurt(EntityPlayerMP player, String suit, String boots)
	{
		// Index i holds the piece for armour slot i + 1: boots in slot 1, then the suit's
		// leggings, chestplate and helmet in 2 to 4.
		String[] pieces = {boots, suit, suit, suit};
		String[] names = {"boots", "leggings", "chestplate", "helmet"};
		for (int i = 0; i < 4; i++)
		{
			// A name with no registered item gives null here, which leaves that slot empty.
			Item item = (Item) Item.field_150901_e.func_82594_a("mc3:" + pieces[i] + "suit" + names[i]);
			player.func_70062_b(i + 1, item == null ? null : new ItemStack(item));
		}
		player.field_70172_ad = 0;
		// Health is reset to 20 before each measurement so the result is one tick's damage alone,
		// e.g. 19 left returns 1.
		player.func_70606_j(20);
		Host.tick(1);
		return 20 - player.func_110143_aJ();
	}

	/** Darkness hurts all but dark mobs and the dark-resistant (light kills those dark mobs); heat spares nether mobs. */
	@Test
	public void darkAndHeatDimensionsHurt()
	{
		EntityPlayerMP player = player("Dan", dark);
		EntityZombie zombie = spawn(new EntityZombie(dark), 2);
		EntityZombie shielded = spawn(new EntityZombie(dark), 4);
		MC3Data.get(shielded).darkRes = 100;
		DarkZombie darkZombie = spawn(new DarkZombie(dark), 6);
		DarkZombie lit = spawn(new DarkZombie(dark), 8);
		MC3Data.get(lit).darkRes = 100;
		EntityZombie hot = spawn(new EntityZombie(nether), 2);
		EntityBlaze blaze = spawn(new EntityBlaze(nether), 4);
		Host.tick(1);
		// One tick at 5.0 takes 20 to 15.
		assertEquals(15F, player.func_110143_aJ(), 0F);
		assertEquals(15F, zombie.func_110143_aJ(), 0F);
		assertEquals(20F, shielded.func_110143_aJ(), 0F);
		assertEquals(20F, darkZombie.func_110143_aJ(), 0F);
		assertTrue(lit.field_70128_L || lit.func_110143_aJ() <= 0);
		// One tick of heat at 0.5 takes 20 to 19.5.
		assertEquals(19.5F, hot.func_110143_aJ(), 0F);
		assertEquals(blaze.func_110138_aP(), blaze.func_110143_aJ(), 0F);
	}

	/** Full suits only: the dark suit lets a fifth of the darkness through, the light suit none, the varia suit no heat. */
	@Test
	public void suitsProtect()
	{
		EntityPlayerMP player = player("Sam", dark);
		// A fifth of 5 is 1; the tolerance allows for float rounding.
		assertEquals(1F, hurt(player, "dark", "dark"), 1E-6F);
		// Varia boots break the full dark suit, so all 5 gets through.
		assertEquals(5F, hurt(player, "dark", "varia"), 0F);
		assertEquals(0F, hurt(player, "light", "light"), 0F);
		// The same name logs in again, now in the nether.
		player = player("Sam", nether);
		assertEquals(0.5F, hurt(player, "power", "power"), 0F);
		assertEquals(0F, hurt(player, "varia", "varia"), 0F);
	}

	/** In a light dimension the registered light mobs now and then turn into their dark kind. */
	@Test
	public void lightDimensionTurnsMobsDark()
	{
		for (int i = 0; i < 50; i++)
		{
			spawn(new EntitySkeleton(Host.overworld), 100 + i);
		}
		// Conversion is random, so ticking stops at the first dark skeleton or after 5000 ticks.
		for (int t = 0; t < 5000 && living(DarkSkeleton.class).isEmpty(); t++)
		{
			Host.tick(1);
		}
		// living counts subclasses, so a count of still 50 means each converted skeleton was
		// replaced one for one, none lost or doubled.
		assertTrue(!living(DarkSkeleton.class).isEmpty() && living(EntitySkeleton.class).size() == 50);
	}

	/** The living entities of the class (subclasses too) in the overworld. */
	private static <T> List<T> living(Class<T> type)
	{
		List<T> list = new ArrayList<T>();
		for (Object o : Host.overworld.field_72996_f)
		{
			// Dead entities can still be listed, so they are skipped.
			if (type.isInstance(o) && !((Entity) o).field_70128_L) list.add(type.cast(o));
		}
		return list;
	}

	/** Each of the twelve light mobs turns into its dark kind, which Main registers as a dark-world mob. */
	@Test
	public void darkMobsAreTheDarkKinds()
	{
		World world = Host.server.func_71218_a(3);
		String[] types = DimensionHandler.getTypes();
		assertEquals(12, types.length);
		for (String type : types)
		{
			Entity light = spawn(EntityList.func_75620_a(type, world), 0);
			Entity dark = DimensionHandler.convert(light, world);
			assertTrue(type, light.getClass().isAssignableFrom(dark.getClass()) && light.getClass() != dark.getClass());
			assertTrue(CommonProxy.darkaethermobs.contains(EntityList.func_75621_b(dark)));
		}
	}
}
