/*
 * Checks item pipes on a server world. A stack put into the first of two pipes moves one unit of
 * distance a tick, about 21 ticks a pipe. It then goes into what lies past the end: a double chest
 * whose first half is full, a chest that can't be opened, or a BuildCraft injectable. If the chest
 * past the end is full, the stack turns back. Traveling stacks also survive a write to and read
 * from a tag, and a stack whose next pipe is gone falls out as an item.
 */
package cylatec.tileentity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

import buildcraft.api.core.EnumColor;
import buildcraft.api.transport.IInjectable;
import cylatec.init.MC3Blocks;
import cylatec.tileentity.transport.TileEntityItemPipe;
import cylatec.tileentity.transport.TravelingStack;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.ForgeDirection;
import standin.Host;

public class TileEntityItemPipeTest
{
	/** A BuildCraft pipe end that takes every item. */
	static class Injectable extends TileEntity implements IInjectable
	{
		/**
		 * The total of every stack handed to injectItem.
		 */
		int taken;

		public boolean canInjectItems(ForgeDirection from)
		{
			return true;
		}

		/**
		 * Takes the whole stack, whatever doAdd says.
		 */
		public int injectItem(ItemStack stack, boolean doAdd, ForgeDirection from, EnumColor color)
		{
			taken += stack.field_77994_a;
			return stack.field_77994_a;
		}
	}

	private static WorldServer world;

	@BeforeClass
	public static void start()
	{
		Host.startServer(new File("target/run/TileEntityItemPipeTest"));
		world = Host.overworld;
	}

	/** Two pipes eastwards from x, a stack of 10 sticks put in from the west side. */
	private static TileEntityItemPipe line(int x, int z)
	{
		world.func_147465_d(x, 64, z, MC3Blocks.itemPipe, 0, 3);
		world.func_147465_d(x + 1, 64, z, MC3Blocks.itemPipe, 0, 3);
		TileEntityItemPipe pipe = (TileEntityItemPipe) world.func_147438_o(x, 64, z);
		// The slot index is the side the stack comes in from; entering from WEST, it heads EAST.
		pipe.func_70299_a(ForgeDirection.WEST.ordinal(), new ItemStack(Items.field_151055_y, 10));
		return pipe;
	}

	private static TileEntityChest chest(int x, int z)
	{
		world.func_147465_d(x, 64, z, Blocks.field_150486_ae, 0, 3);
		return (TileEntityChest) world.func_147438_o(x, 64, z);
	}

	@Test
	public void carriesAStackThroughPipesIntoADoubleChestOrABuildCraftPipe()
	{
		TileEntityChest first = chest(2, 0), second = chest(2, 1);
		// Filling every slot of the first half leaves only the second half at z 1, so the stack
		// arriving there shows the two act as one double chest.
		for (int i = 0; i < 27; i++) first.func_70299_a(i, new ItemStack(Items.field_151044_h, 64));
		TileEntityItemPipe pipe = line(0, 0);
		Host.tick(21);
		assertTrue(pipe.stacks.isEmpty());
		// After 21 ticks the stack has left the first pipe for the second, and 21 more bring it
		// into the chest.
		assertEquals(1, ((TileEntityItemPipe) world.func_147438_o(1, 64, 0)).stacks.size());
		Host.tick(21);
		assertEquals(10, second.func_70301_a(0).field_77994_a);

		Injectable injectable = new Injectable();
		// Set as a bare tile entity at the spot just past the second pipe of the line at x 10.
		world.func_147455_a(12, 64, 10, injectable);
		line(10, 10);
		Host.tick(42);
		assertEquals(10, injectable.taken);

		TileEntityChest shut = chest(42, 0); // a stone on top: it can't be opened, but takes the stack
		world.func_147449_b(42, 65, 0, Blocks.field_150348_b);
		line(40, 0);
		Host.tick(42);
		assertEquals(10, shut.func_70301_a(0).field_77994_a);
	}

	@Test
	public void aFullChestBouncesTheStackBack()
	{
		TileEntityChest chest = chest(22, 0);
		for (int i = 0; i < 27; i++) chest.func_70299_a(i, new ItemStack(Items.field_151044_h, 64));
		line(20, 0);
		Host.tick(42);
		TravelingStack stack = ((TileEntityItemPipe) world.func_147438_o(21, 64, 0)).stacks.get(0);
		// Coming from EAST and heading WEST, the stack is on its way back with all 10 items.
		assertEquals(ForgeDirection.EAST.ordinal(), stack.from);
		assertEquals(ForgeDirection.WEST.ordinal(), stack.to);
		assertEquals(10, stack.stack.field_77994_a);
	}

	@Test
	public void survivesSaveAndLoadAndDropsWhenItsWayIsGone()
	{
		TileEntityItemPipe pipe = line(30, 0);
		Host.tick(15);
		NBTTagCompound tag = new NBTTagCompound();
		pipe.func_145841_b(tag);
		TravelingStack loaded = ((TileEntityItemPipe) TileEntity.func_145827_c(tag)).stacks.get(0);
		// At one unit a tick, 15 ticks give a distance of 15, and the stack is still in the first
		// pipe, heading east.
		assertEquals(15, loaded.travelDistance);
		assertEquals(ForgeDirection.EAST.ordinal(), loaded.to);
		assertEquals(10, loaded.stack.field_77994_a);

		// Removing the second pipe leaves the stack nowhere to go: within one tick the first pipe
		// empties and the newest loaded entity is the 10 items.
		world.func_147468_f(31, 64, 0);
		Host.tick(1);
		assertTrue(pipe.stacks.isEmpty());
		EntityItem dropped = (EntityItem) world.field_72996_f.get(world.field_72996_f.size() - 1);
		assertEquals(10, dropped.func_92059_d().field_77994_a);
	}
}
