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
 * The battery as an item. It carries the energy the broken battery held (tag "Energy", see
 * EnergyTester) and shows it.
 */
public class EnergyTesterItem extends ItemBlock
{
	public EnergyTesterItem(Block block)
	{
		super(block);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{
		// A stack without a tag shows 0. The second figure is always 100000, whatever the tag
		// holds.
		int energy = stack.func_77942_o() ? stack.func_77978_p().func_74762_e("Energy") : 0;
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.energy", new Object[] {energy, 100000}));
	}
}
