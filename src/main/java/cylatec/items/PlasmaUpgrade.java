/*
 * Consumable item that adds the "plasmabeam" upgrade to the first beam in the player's inventory
 * that does not have it yet. A successful use also sets the "inventory.beams.plasma" data entry,
 * awards the plasmabeam achievement and takes one item from the stack. When no beam qualifies,
 * every one of these steps is skipped. The tooltip shows the purpose, then a gold requirement
 * heading and the required beam.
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

public class PlasmaUpgrade extends Item{

	public PlasmaUpgrade(){
		super();
		this.field_77777_bU = 1;
		this.func_77637_a(MC3CreativeTabs.MetroidCubedUpgrades);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister par1IconRegister){
		this.field_77791_bV = par1IconRegister.func_94245_a("mc3:plasma_beam_upgrade");
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player){
		ItemStack beam = null;
		for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++){
			ItemStack tmpstack = player.field_71071_by.func_70301_a(i);
			// Slots are checked in index order and empty slots are skipped. With two beams that
			// both lack the upgrade, the one in the lower-numbered slot receives it.
			if(tmpstack != null && tmpstack.func_77973_b() instanceof Beam){
				if(!((IItemUpgradable)MC3Items.beam).hasUpgrade(tmpstack, "plasmabeam")){
					beam = tmpstack;
					// first match found; end the search
					i = player.field_71071_by.func_70302_i_();
				}
			}
		}
		if(beam != null){
			((IItemUpgradable)MC3Items.beam).applyUpgrade(beam, "plasmabeam");
			MC3DataPlayer.get(player).setEntry("inventory.beams.plasma", true);
			// The achievement is granted on each successful use, in the same branch as the data
			// entry, so the two stay in step.
			player.func_71064_a(Achievements.plasmabeam, 1);
			stack.field_77994_a--;
		}
		return stack;
	}

	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean par4){
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.use"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.upgrade.plasma"));
		list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.requires"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.power"));
	}
}
