// Stand-in for the game's BlockChest (Minecraft), not the game's code.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryLargeChest;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

public class BlockChest extends BlockContainer
{
	protected BlockChest()
	{
		super(Material.field_151575_d);
		func_149676_a(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.875F, 0.9375F);
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityChest();
	}

	/**
	 * func_149951_m (getInventory): the chest's inventory, joined with a chest of the same kind
	 * beside it into a large chest (the west or north one first); null if there is none, or if a
	 * solid block on top keeps it shut.
	 */
	public IInventory func_149951_m(World world, int x, int y, int z)
	{
		Object te = world.func_147438_o(x, y, z);
		// Unlike the game, a sitting cat or a blocked neighbour chest does not keep it shut.
		if (!(te instanceof TileEntityChest) || world.func_147439_a(x, y + 1, z).func_149662_c()) return null;
		IInventory inv = (IInventory) te;
		if (world.func_147439_a(x - 1, y, z) == this) inv = new InventoryLargeChest("container.chestDouble", (IInventory) world.func_147438_o(x - 1, y, z), inv);
		if (world.func_147439_a(x + 1, y, z) == this) inv = new InventoryLargeChest("container.chestDouble", inv, (IInventory) world.func_147438_o(x + 1, y, z));
		if (world.func_147439_a(x, y, z - 1) == this) inv = new InventoryLargeChest("container.chestDouble", (IInventory) world.func_147438_o(x, y, z - 1), inv);
		if (world.func_147439_a(x, y, z + 1) == this) inv = new InventoryLargeChest("container.chestDouble", inv, (IInventory) world.func_147438_o(x, y, z + 1));
		return inv;
	}
}
