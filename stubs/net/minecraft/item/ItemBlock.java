// Stand-in for the game's ItemBlock (Minecraft), not the game's code.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

/** The item of a block: using it on a block places the block beside it. */
public class ItemBlock extends Item
{
	/** the block (field_150939_a) */
	public final Block field_150939_a;

	public ItemBlock(Block block)
	{
		field_150939_a = block;
	}

	@Override
	public String func_77667_c(ItemStack stack)
	{
		return field_150939_a.func_149739_a();
	}

	public String func_77658_a()
	{
		return field_150939_a.func_149739_a();
	}

	/**
	 * onItemUse: places the block in the place clicked if that is replaceable, else on the side
	 * clicked, and uses one item.
	 */
	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		Block target = world.func_147439_a(x, y, z);
		if (target == Blocks.field_150431_aC && (world.func_72805_g(x, y, z) & 7) < 1) side = 1;
		else if (!target.func_149688_o().func_76222_j())
		{
			if (side == 0) y--;
			if (side == 1) y++;
			if (side == 2) z--;
			if (side == 3) z++;
			if (side == 4) x--;
			if (side == 5) x++;
		}
		// Unlike the game, no edit permission is asked of the player and no place sound is played.
		if (stack.field_77994_a == 0 || y >= 255 && field_150939_a.func_149688_o().func_76220_a()) return false;
		if (!world.func_147439_a(x, y, z).func_149688_o().func_76222_j()) return false;
		int meta = field_150939_a.func_149660_a(world, x, y, z, side, hitX, hitY, hitZ, func_77647_b(stack.func_77960_j()));
		if (placeBlockAt(stack, player, world, x, y, z, side, hitX, hitY, hitZ, meta)) stack.field_77994_a--;
		return true;
	}

	/** Forge: sets the block and tells it who placed it */
	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata)
	{
		if (!world.func_147465_d(x, y, z, field_150939_a, metadata, 3)) return false;
		if (world.func_147439_a(x, y, z) == field_150939_a)
		{
			field_150939_a.func_149689_a(world, x, y, z, player, stack);
			field_150939_a.func_149714_e(world, x, y, z, metadata);
		}
		return true;
	}
}
