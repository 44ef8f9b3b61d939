package cylatec.blocks;

import cylatec.MC3GuiHandler;
import cylatec.Main;
import cylatec.init.MC3CreativeTabs;
import cylatec.tileentity.TileEntityGenerator;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * The generator (TileEntityGenerator). Bit 3 of the metadata says it is burning, and then it
 * glows like a lit furnace.
 */
public class Generator extends BlockContainer
{
	public Generator()
	{
		super(Material.field_151573_f);
		this.func_149711_c(3.5F);
		this.func_149672_a(field_149777_j);
		this.func_149658_d("mc3:generator");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
	
	/**
	 * Sets or clears the burning bit of the generator at that place.
	 */
	public static void updateGeneratorState(boolean burning, World world, int x, int y, int z)
	{
		// Only bit 3 changes; the low three bits are kept. E.g. meta 2 becomes 10 when burning and
		// goes back to 2 when it stops.
		int meta = world.func_72805_g(x, y, z);
		int newMeta = burning ? meta | 8 : meta & 7;
		// Unchanged metadata writes nothing, so a generator that keeps burning sends no block
		// updates each tick.
		if (newMeta != meta)
		{
			// Flag 3 notifies neighbours and sends the change to clients.
			world.func_72921_c(x, y, z, newMeta, 3);
			// Lighting is recomputed because getLightValue depends on bit 3.
			world.func_147451_t(x, y, z);
		}
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityGenerator();
	}
	
	@Override
	public int getLightValue(IBlockAccess world, int x, int y, int z)
	{
		// Burning gives light 13, as a lit vanilla furnace does; otherwise 0.
		return (world.func_72805_g(x, y, z) & 8) != 0 ? 13 : 0;
	}
	
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
		// The cast relies on createNewTileEntity having put a generator here.
		if (stack.func_82837_s())
			((TileEntityGenerator)world.func_147438_o(x, y, z)).setName(stack.func_82833_r());
	}
	
	/**
	 * Right-click opens the generator's screen through FML (MC3GuiHandler) unless the player sneaks.
	 */
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		if (player.func_70093_af())
			return false;
		player.openGui(Main.instance, MC3GuiHandler.GENERATOR, world, x, y, z);
		return true;
	}
	
	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
	{
		// Must run before super, which removes the tile entity and with it the inventory.
		dropContents(world, x, y, z);
		super.func_149749_a(world, x, y, z, block, meta);
	}
	
	/**
	 * Drops what the inventory at that place holds, as items at the block's centre.
	 */
	public static void dropContents(World world, int x, int y, int z)
	{
		TileEntity tile = world.func_147438_o(x, y, z);
		// Client worlds and non-inventories drop nothing, so each stack is spawned once and only
		// by the server.
		if (!(tile instanceof IInventory) || world.field_72995_K)
			return;
		IInventory inventory = (IInventory)tile;
		for (int i = 0; i < inventory.func_70302_i_(); i++)
		{
			ItemStack stack = inventory.func_70304_b(i);
			// Empty slots give null and are skipped.
			if (stack != null)
				world.func_72838_d(new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, stack));
		}
	}
}
