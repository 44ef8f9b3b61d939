package cylatec.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.init.MC3Blocks;
import cylatec.tileentity.TileEntityMultiblock;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * Places the mining laser as its two blocks: the part (MiningLaserBlock) where the item is used and
 * the laser on top of it, so the space above must be free too.
 */
public class MiningLaserItem extends ItemBlock
{
	public MiningLaserItem(Block block)
	{
		super(block);
	}
	
	@Override
	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata)
	{
		// Checked before anything is placed, so a blocked space above leaves no half-built laser.
		if (!world.func_147439_a(x, y + 1, z).isReplaceable(world, x, y + 1, z))
			return false;
		// The laser goes first: a part that is told of a neighbour before it knows its laser
		// removes itself.
		if (!super.placeBlockAt(stack, player, world, x, y + 1, z, side, hitX, hitY, hitZ, metadata))
			return false;
		// The part takes the clicked spot, and its tile entity is cast at once, so this block must
		// make a TileEntityMultiblock.
		world.func_147465_d(x, y, z, MC3Blocks.miningLaserBlock, 0, 3);
		((TileEntityMultiblock)world.func_147438_o(x, y, z)).setParent(x, y + 1, z);
		return true;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.mininglaser", new Object[0]));
	}
}
