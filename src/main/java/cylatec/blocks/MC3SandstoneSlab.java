package cylatec.blocks;

import java.util.List;

import cylatec.init.MC3Blocks;
import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Half slabs of the mod's sandstones. Metadata bits 0 to 2 are the kind (TYPES), bit 3 the upper
 * half. Two halves of one kind make the full sandstone block (MC3SandstoneSlabItem).
 */
public class MC3SandstoneSlab extends BlockSlab
{
	public static final String[] TYPES = {"old", "frost", "heattorn", "dark"};
	
	/**
	 * false: this is the half slab, not the double one.
	 */
	public MC3SandstoneSlab()
	{
		super(false, Material.field_151576_e);
		this.func_149711_c(0.8F);
		this.func_149672_a(field_149769_e);
		this.func_149658_d("mc3:oldsandstone");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
	
	/**
	 * The sandstone block two halves of this kind make.
	 */
	public static Block getFullBlock(int meta)
	{
		// Kinds 4 to 7 have no sandstone of their own and give the old sandstone.
		switch (meta & 7)
		{
		case 1:
			return MC3Blocks.frostsandstone;
		case 2:
			return MC3Blocks.heattornsandstone;
		case 3:
			return MC3Blocks.darksandstone;
		default:
			return MC3Blocks.oldsandstone;
		}
	}
	
	@Override
	public String func_150002_b(int meta)
	{
		// The modulo keeps kinds 4 to 7 inside TYPES; e.g. kind 5 names itself "frost".
		return func_149739_a() + "." + TYPES[(meta & 7) % TYPES.length];
	}
	
	@Override
	public int func_149692_a(int meta)
	{
		// Drops keep the kind but lose bit 3, so upper and lower halves stack.
		return meta & 7;
	}
	
	@Override
	public void func_149666_a(Item item, CreativeTabs tab, List list)
	{
		for (int i = 0; i < TYPES.length; i++)
			list.add(new ItemStack(item, 1, i));
	}
}
