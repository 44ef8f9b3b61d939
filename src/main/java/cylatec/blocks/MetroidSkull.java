/*
 * Places a head as a small block: its shape follows the face it was put on, while the head kind is
 * kept in TileEntityMetroidSkull. The bounds method reads the metadata to pick one of five
 * half-size boxes. breakBlock reads the tile entity's skull type to drop the matching skull item,
 * and getItemDropped returns null so only that drop happens. Render type -1 keeps the normal block
 * renderer from drawing it.
 */
package cylatec.blocks;

import java.util.List;
import java.util.Random;

import cylatec.init.MC3CreativeTabs;
import cylatec.init.MC3Items;
import cylatec.tileentity.TileEntityMetroidSkull;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * A placed dark mob head (TileEntityMetroidSkull), like the game's skulls: the metadata is the
 * face it sits on (1 the floor, 2 to 5 a wall). Broken, it drops the head it is.
 */
public class MetroidSkull extends BlockContainer
{
	/**
	 * Head kinds, indexed by item damage; the creative list offers one item per entry.
	 */
	public static final String[] TYPES = {"darkskeleton", "darkwitherskeleton", "darkzombie", "darkcreeper"};
	
	public MetroidSkull()
	{
		super(Material.field_151594_q);
		this.func_149711_c(1.0F);
		this.func_149676_a(0.25F, 0.0F, 0.25F, 0.75F, 0.5F, 0.75F);
		this.func_149658_d("mc3:skull");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityMetroidSkull();
	}
	
	@Override
	public int func_149645_b()
	{
		// -1 tells the block renderer to draw nothing for this block.
		return -1;
	}
	
	@Override
	public boolean func_149662_c()
	{
		return false;
	}
	
	@Override
	public boolean func_149686_d()
	{
		return false;
	}
	
	@Override
	public void func_149719_a(IBlockAccess world, int x, int y, int z)
	{
		// Only the low three bits carry the face; for example, meta 3 gives z from 0.0 to 0.5, the
		// low-z half of the cell, raised 0.25 off the floor.
		switch (world.func_72805_g(x, y, z) & 7)
		{
		case 2:
			func_149676_a(0.25F, 0.25F, 0.5F, 0.75F, 0.75F, 1.0F);
			break;
		case 3:
			func_149676_a(0.25F, 0.25F, 0.0F, 0.75F, 0.75F, 0.5F);
			break;
		case 4:
			func_149676_a(0.5F, 0.25F, 0.25F, 1.0F, 0.75F, 0.75F);
			break;
		case 5:
			func_149676_a(0.0F, 0.25F, 0.25F, 0.5F, 0.75F, 0.75F);
			break;
		// Meta 1 for the floor, and any other value, land here: a box 0.5 wide and 0.5 high
		// resting on the bottom, the same as the constructor's.
		default:
			func_149676_a(0.25F, 0.0F, 0.25F, 0.75F, 0.5F, 0.75F);
		}
	}
	
	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
	{
		TileEntity tile = world.func_147438_o(x, y, z);
		// Server only, and only while the tile entity exists; without it no head drops at all,
		// since getItemDropped yields null.
		if (tile instanceof TileEntityMetroidSkull && !world.field_72995_K)
			world.func_72838_d(new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, new ItemStack(MC3Items.skull, 1, ((TileEntityMetroidSkull)tile).getSkullType())));
		// Called after the drop because it removes the tile entity the skull type is read from.
		super.func_149749_a(world, x, y, z, block, meta);
	}
	
	/**
	 * Nothing more: breakBlock has dropped the head.
	 */
	@Override
	public Item func_149650_a(int meta, Random random, int fortune)
	{
		return null;
	}
	
	@Override
	public void func_149666_a(Item item, CreativeTabs tab, List list)
	{
		// Lists damage values 0 to 3, one per TYPES entry.
		for (int i = 0; i < TYPES.length; i++)
			list.add(new ItemStack(item, 1, i));
	}
}
