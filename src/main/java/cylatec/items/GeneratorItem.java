/*
 * Wraps a block as its held item, changing only the tooltip: when the client builds the item's
 * hover text, one translated lore line is added beneath the name.
 */
package cylatec.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

/**
 * The generator block as an item, with a line telling what it does.
 */
public class GeneratorItem extends ItemBlock
{
	public GeneratorItem(Block block)
	{
		super(block);
	}
	
	/**
	 * Present only in the client build because of SideOnly, so server code must not call it.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{
		// The empty argument array leaves the translation unformatted, and the colour code in
		// front tints the whole line yellow.
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.generator", new Object[0]));
	}
}
