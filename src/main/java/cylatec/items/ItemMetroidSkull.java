package cylatec.items;

import cylatec.blocks.MetroidSkull;
import cylatec.tileentity.TileEntityMetroidSkull;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * The dark mob heads (damage: MetroidSkull.TYPES). Like the game's skulls they go on top of or
 * against the side of a solid block, never below one; on the floor they face away from the player.
 */
public class ItemMetroidSkull extends ItemBlock
{
	public ItemMetroidSkull(Block block)
	{
		super(block);
		this.func_77627_a(true);
	}
	
	@Override
	public String func_77667_c(ItemStack stack)
	{
		return func_77658_a() + "." + MetroidSkull.TYPES[stack.func_77960_j() % MetroidSkull.TYPES.length];
	}
	
	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		// Side 0 is the bottom face, so a skull never hangs under a block; the clicked block must
		// be solid.
		if (side == 0 || !world.func_147439_a(x, y, z).func_149688_o().func_76220_a())
			return false;
		ForgeDirection dir = ForgeDirection.getOrientation(side);
		x += dir.offsetX;
		y += dir.offsetY;
		z += dir.offsetZ;
		if (!field_150939_a.func_149742_c(world, x, y, z))
			return false;
		if (!world.field_72995_K)
		{
			// The clicked face becomes the metadata (1 floor, 2-5 walls); flag 2 sends the change
			// to clients.
			world.func_147465_d(x, y, z, field_150939_a, side, 2);
			TileEntity tile = world.func_147438_o(x, y, z);
			if (tile instanceof TileEntityMetroidSkull)
			{
				TileEntityMetroidSkull skull = (TileEntityMetroidSkull)tile;
				skull.setSkullType(stack.func_77960_j());
				if (side == 1)
					skull.setRotation(MathHelper.func_76128_c(player.field_70177_z * 16.0F / 360.0F + 0.5D));
			}
			stack.field_77994_a--;
		}
		return true;
	}
}
