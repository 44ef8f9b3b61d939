package cylatec.items;

import cylatec.blocks.MC3SandstoneSlab;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * The sandstone slabs as items; the damage is the kind. Put on the open face of a half slab of the
 * same kind, it makes the full sandstone block.
 */
public class MC3SandstoneSlabItem extends ItemBlock
{
	public MC3SandstoneSlabItem(Block block)
	{
		super(block);
		this.func_77627_a(true);
	}
	
	@Override
	public int func_77647_b(int damage)
	{
		return damage & 7;
	}
	
	@Override
	public String func_77667_c(ItemStack stack)
	{
		// The kind is the low three bits, wrapped into TYPES by the modulo.
		return func_77658_a() + "." + MC3SandstoneSlab.TYPES[(stack.func_77960_j() & 7) % MC3SandstoneSlab.TYPES.length];
	}
	
	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		int meta = world.func_72805_g(x, y, z);
		// Bit 8 marks a slab in the upper half of its block.
		boolean top = (meta & 8) != 0;
		// Merges only on the open face: the top of a lower slab or the bottom of an upper one.
		if (world.func_147439_a(x, y, z) == field_150939_a && (meta & 7) == (stack.func_77960_j() & 7) && (side == 1 && !top || side == 0 && top))
		{
			// The stack shrinks only if the block was set, and true is returned either way, so
			// normal placement is not tried.
			if (world.func_147465_d(x, y, z, MC3SandstoneSlab.getFullBlock(meta), 0, 3))
				stack.field_77994_a--;
			return true;
		}
		return super.func_77648_a(stack, player, world, x, y, z, side, hitX, hitY, hitZ);
	}
}
