/*
 * Adds the "wavebuster" upgrade to the first Beam in the player's inventory that already has
 * "wavebeam" but not "wavebuster", sets the "inventory.chargecombos.wavebuster" entry in
 * MC3DataPlayer, awards Achievements.wavebuster and uses up one of this item. When no beam
 * qualifies nothing changes and the stack is returned as is. Its tooltip shows a use prompt, the
 * combo text, then a gold requirement header with wave beam and missile lines.
 */
package cylatec.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.Achievements;
import cylatec.MC3DataPlayer;
import cylatec.api.item.IItemUpgradable;
import cylatec.init.MC3CreativeTabs;
import cylatec.init.MC3Items;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class WavebusterUpgrade extends Item
{
	public WavebusterUpgrade()
	{
		super();
		this.field_77777_bU = 1;
		this.func_77637_a(MC3CreativeTabs.MetroidCubedUpgrades);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister par1IconRegister)
    {
        this.field_77791_bV = par1IconRegister.func_94245_a("mc3:wavebuster_upgrade");
    }
	
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
		ItemStack beam = null;
		
		for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
		{
			ItemStack tmpstack = player.field_71071_by.func_70301_a(i);
			if (tmpstack != null && tmpstack.func_77973_b() instanceof Beam)
			{
				// Both conditions must hold, so a beam without "wavebeam" is passed over even if
				// it comes first, and one already holding "wavebuster" is never upgraded twice.
				if (((IItemUpgradable)MC3Items.beam).hasUpgrade(tmpstack, "wavebeam") && !((IItemUpgradable)MC3Items.beam).hasUpgrade(tmpstack, "wavebuster"))
				{
					beam = tmpstack;
					// Setting i to the inventory size ends the scan at the first match.
					i = player.field_71071_by.func_70302_i_();
				}
			}
		}
		
		// Without a qualifying beam the stack comes back with its count unchanged; like
		// WaveUpgrade, no field_72995_K check is made.
		if (beam != null)
		{
			((IItemUpgradable)MC3Items.beam).applyUpgrade(beam, "wavebuster");
			MC3DataPlayer.get(player).setEntry("inventory.chargecombos.wavebuster", true);
			player.func_71064_a(Achievements.wavebuster, 1);
			
			stack.field_77994_a --;
		}
        return stack;
    }
	
	/**
     * allows items to add custom lines of information to the mouseover description
     */
    @SuppressWarnings({ "unchecked" })
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
    {
    	list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.use", new Object[0]));
    	list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.upgrade.combo.wave", new Object[0]));
    	list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.requires", new Object[0]));
    	list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.wave", new Object[0]));
    	list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.missiles", new Object[0]));
    }
}
