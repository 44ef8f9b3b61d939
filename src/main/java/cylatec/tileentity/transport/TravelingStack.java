/*
 * Moves one item stack through an item pipe, tick by tick, and hands it on at the far face. The
 * owning pipe calls update each tick. travelDistance counts from the entry face (0) through the
 * centre (10) to the exit face (20), and setDirectionValid picks an exit once near the centre.
 * Past 20 the stack moves into a neighbouring pipe's stacks list, or transferStack pushes it into
 * an inventory or BuildCraft injectable, or it turns back if nothing took it; an unconnected exit
 * past the centre drops it. writeData and the tag constructor persist the same four keys.
 */
package cylatec.tileentity.transport;

import buildcraft.api.transport.IInjectable;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class TravelingStack {

	/**
	 * Ticks spent in the current pipe: 10 is the centre and above 20 the exit face is reached;
	 * reset to 0 on every hand-off or turn back.
	 */
	public int travelDistance = 0;
	/**
	 * Entry and exit faces as indices into ForgeDirection.VALID_DIRECTIONS; update keeps both
	 * within 0 to 5.
	 */
	public byte from = 0;
	public byte to = 1;
	public ItemStack stack; 
	
	/**
	 * Set once an exit is chosen at the centre so update does not pick again; a tag with distance
	 * above 10 restores it as set.
	 */
	public boolean setDirection = false;
	
	protected TravelingStack(TileEntityItemPipe pipe, ItemStack stack, byte from)
	{
		this.stack = stack;
		travelDistance = 0;
		this.from = from;
	}
	
	/**
	 * Reads back the keys writeData stores.
	 */
	protected TravelingStack(TileEntityItemPipe pipe, NBTTagCompound tag)
	{
		this.travelDistance = tag.func_74762_e("travelDistance");
		this.from = tag.func_74771_c("from");
		this.to = tag.func_74771_c("to");
		this.stack = ItemStack.func_77949_a(tag.func_74775_l("stack"));
		if(this.travelDistance > 10)
			this.setDirection = true;
	}
	
	/**
	 * Chooses the exit from the pipe's valid directions; it is called at the centre, whenever the
	 * exit is unconnected before the centre, and after each hand-off or turn back.
	 */
	protected void setDirectionValid(TileEntityItemPipe pipe)
	{
		ArrayList<Byte> validDirections = pipe.getValidDirections();
		// The cast removes the value from rather than the element at that index, so the entry face
		// is excluded.
		validDirections.remove((Byte)this.from);
		// With no other valid face the stack heads back out its entry face.
		if (validDirections.size() == 0) {
			this.to = this.from;
		} else {
			this.to = validDirections
					.get(pipe.func_145831_w().field_73012_v.nextInt(
							validDirections.size()));
		}
	}
	
	/**
	 * Expects stack to be non-null; the keys match the tag constructor.
	 */
	protected NBTTagCompound writeData()
	{
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74768_a("travelDistance", this.travelDistance);
		tag.func_74774_a("from", this.from);
		tag.func_74774_a("to", this.to);
		tag.func_74782_a("stack", this.stack.func_77955_b(new NBTTagCompound()));
		return tag;
	}
	
	public void update(TileEntityItemPipe pipe)
	{
		if(stack == null)
		{
			pipe.stacks.remove(this);
			return;
		}
		
		travelDistance++;
		// An out-of-range entry face is reset to 0 so dropItem and getOffsetPos can index
		// VALID_DIRECTIONS.
		if(from < 0 || from > 5)
		{
			from = 0;
		}
		//calculate target
		if(travelDistance >= 10 && !setDirection)
		{
			setDirectionValid(pipe);
			setDirection = true;
		}
		// An exit outside 0 to 5 cannot be looked up, so the stack is removed.
		if(to < 0 || to > 5)
		{
			pipe.stacks.remove(this);
			return;
		}
		
		//If the pipe isn't connected in the target direction, pick another one or drop the stack.
		if ((pipe.connections & (1 << to)) == 0) {
			// Bit to of connections marks that face, e.g. to = 3 tests mask 8; up to the centre a
			// new exit is chosen, past it the stack is dropped.
			if (travelDistance <= 10) {
				setDirectionValid(pipe);

			} else {
				dropItem(pipe);
				pipe.stacks.remove(this);
			}
		} else {
			if (travelDistance > 20) {
				//Reached the end of this pipe, hand the stack to the neighbouring tile
				ForgeDirection dir = ForgeDirection.VALID_DIRECTIONS[to];
				TileEntity tile = pipe
						.func_145831_w()
						.func_147438_o(pipe.field_145851_c + dir.offsetX,
								pipe.field_145848_d + dir.offsetY,
								pipe.field_145849_e + dir.offsetZ);
				if(tile instanceof TileEntityItemPipe)
				{
					// The new from is the neighbour's face touching this pipe, and its exit is
					// chosen at once because setDirection stays true.
					TileEntityItemPipe pipe2 = (TileEntityItemPipe)tile;
					pipe.stacks.remove(this);
					pipe2.stacks.add(this);
					from = (byte)dir.getOpposite().ordinal();
					travelDistance = 0;
					setDirectionValid(pipe2);
				}
				else
				{
					// transferStack lowers the stack's count by what the tile took.
					transferStack(tile, dir.getOpposite());
					// Leftovers turn back: the face just tried becomes the entry face and a new
					// exit is chosen in this pipe.
					if (stack.field_77994_a > 0) {
						travelDistance = 0;
						from = to;
						setDirectionValid(pipe);
						
					} else {
						pipe.stacks.remove(this);
					}
				}
			}
		}
	}
	
	/**
	 * Lowers the stack's count in place by whatever the tile accepts through side; nothing happens
	 * where field_72995_K is set.
	 */
	protected void transferStack(TileEntity tile, ForgeDirection side) {
		
		World world = tile.func_145831_w();
		if(world.field_72995_K) return;
		
		int sideIndex = side.ordinal();
		// Try inventory.
		if (tile instanceof IInventory) {
			IInventory inv = (IInventory) tile;
			
			if (inv instanceof TileEntityChest) {
				Block block = tile.func_145831_w().func_147439_a(tile.field_145851_c, 
						tile.field_145848_d, tile.field_145849_e);
				if (block instanceof BlockChest) 
					inv = ((BlockChest) block).func_149951_m(
							tile.func_145831_w(), 
							tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);  
				// A chest that cannot be opened (a solid block on top) gives none; its own is filled.
				if (inv == null) inv = (IInventory) tile;
			}
			
			ISidedInventory sided = null;
			int[] slots;
			// A sided inventory offers only the slots func_94128_d lists for this side; any other
			// offers every index, e.g. 27 slots gives 0 to 26.
			if (inv instanceof ISidedInventory) {
				sided = (ISidedInventory) inv;
				slots = sided.func_94128_d(sideIndex);
			}
			else {
				int i = inv.func_70302_i_();
				slots = new int[i];
				for (int j = 0; j < i; j++)
					slots[j] = j;
			}

			// Empty slots wait for a second pass so matching partial slots fill first.
			ArrayList<Integer> emptySlots = new ArrayList<Integer>();

			for (int slot : slots) {
				ItemStack inSlot = inv.func_70301_a(slot);
				if (inSlot == null) {
					emptySlots.add(slot);
					continue;
				}
				if (!inv.func_94041_b(slot, stack))
					continue;
				if (sided != null && !sided.func_102007_a(slot, stack, side.ordinal()))
					continue;
				
				int maxIn = Math.min(stack.func_77976_d(), inv.func_70297_j_());

				if (inSlot.func_77973_b() == stack.func_77973_b()
						&& inSlot.func_77960_j() == stack.func_77960_j()
						&& ItemStack.func_77970_a(stack, inSlot)) {

					// e.g. limit 64, slot holding 60 and 10 travelling gives toAdd 4, leaving 6.
					int toAdd = Math.min(maxIn - inSlot.field_77994_a, stack.field_77994_a);

					if (toAdd > 0) {
						inSlot.field_77994_a += toAdd;
						stack.field_77994_a -= toAdd;
					}
				}

				if (stack.field_77994_a <= 0)
					return;
			}

			for (int slot : emptySlots) {
				if (!inv.func_94041_b(slot, stack))
					continue;
				if (sided != null && !sided.func_102007_a(slot, stack, side.ordinal()))
					continue;
				
				int maxIn = Math.min(stack.func_77976_d(), inv.func_70297_j_());
				
				inv.func_70299_a(slot,
						stack.func_77979_a(Math.min(maxIn, stack.field_77994_a)));

				if (stack.field_77994_a <= 0)
					return;
			}
		}

		// Try Buildcraft pipe.
		if (tile instanceof IInjectable) {
			// Inventory leftovers still reach here when the tile is also injectable; the returned
			// count is subtracted as the amount taken.
			stack.field_77994_a -= ((IInjectable) tile).injectItem(stack, true,
					side, null);
			if (stack.field_77994_a <= 0)
				return;
		}

	}

	/**
	 * Spawns the stack as an item entity at its current spot in the pipe; update calls it only
	 * past the centre.
	 */
	public void dropItem(TileEntityItemPipe pipe) {
		if(pipe.func_145831_w().field_72995_K) 
			return;
		
		ForgeDirection f = ForgeDirection.VALID_DIRECTIONS[from];
		ForgeDirection t = ForgeDirection.VALID_DIRECTIONS[to];
		World world = pipe.func_145831_w();
		double x = pipe.field_145851_c + 0.5;
		double y = pipe.field_145848_d + 0.5;
		double z = pipe.field_145849_e + 0.5;
		int dis = 0;
		
		ForgeDirection d;
		// Before the centre the offset points toward the entry face, after it toward the exit; /20
		// maps 10 ticks to half a block, e.g. travelDistance 15 puts it 0.25 toward the exit.
		if(travelDistance < 10)
		{
			d = f;
			dis = 10 - travelDistance;
		}
		else
		{
			d = t;
			dis = travelDistance - 10;
		}
		x += (dis * d.offsetX) / 20d;
		y += (dis * d.offsetY) / 20d;
		z += (dis * d.offsetZ) / 20d;
		EntityItem item = new EntityItem(world, x, y, z, stack);
		world.func_72838_d(item);
	}

	/**
	 * Render position inside the block, 0 to 1 per axis; partial adds the tick fraction, e.g.
	 * travelDistance 9 and partial 0.5 gives 0.025 from the centre toward the entry face.
	 */
	@SideOnly(Side.CLIENT)
	public double[] getOffsetPos(float partial)
	{
		ForgeDirection f = ForgeDirection.VALID_DIRECTIONS[from];
		ForgeDirection t = ForgeDirection.VALID_DIRECTIONS[to];
		double dis = 0;
		ForgeDirection d;
		if(travelDistance < 10)
		{
			d = f;
			dis = 10F - (travelDistance+partial);
		}
		else
		{
			d = t;
			dis = (travelDistance+partial) - 10F;
		}
		double x = 0.5 + (dis*d.offsetX)/20d;
		double y = 0.5 + (dis*d.offsetY)/20d;
		double z = 0.5 + (dis*d.offsetZ)/20d;
		return new double[]{x, y, z};
	}

	public ItemStack getItemStack()
	{
		return stack;
	}
}
