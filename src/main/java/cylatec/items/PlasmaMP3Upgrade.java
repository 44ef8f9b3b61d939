/*
 * Consumable upgrade item. When used, it scans the player's inventory for the first beam stack
 * that lacks the "plasmabeammp3" upgrade and applies that upgrade to it. It then sets the
 * "inventory.beams.plasmamp3" entry in the player's data and uses up one of itself. If no beam
 * qualifies, nothing changes and the stack is returned as it was. The tooltip states the upgrade
 * and the beam it needs.
 */
package cylatec.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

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

public class PlasmaMP3Upgrade extends Item{

	public PlasmaMP3Upgrade(){
		super();
		// Maximum stack size of 1, so each upgrade is held as a single unit.
		this.field_77777_bU = 1;
		this.func_77637_a(MC3CreativeTabs.MetroidCubedUpgrades);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister par1IconRegister){
		this.field_77791_bV = par1IconRegister.func_94245_a("mc3:plasma_beam_upgrade_mp3");
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player){
		// Stays null unless the scan finds a beam. The null check below therefore turns the use
		// into a no-op when the player has no beam, or when every beam already has the upgrade.
		ItemStack beam = null;
		for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++){
			ItemStack tmpstack = player.field_71071_by.func_70301_a(i);
			if(tmpstack != null && tmpstack.func_77973_b() instanceof Beam){
				if(!((IItemUpgradable)MC3Items.beam).hasUpgrade(tmpstack, "plasmabeammp3")){
					beam = tmpstack;
					// first match found; end the search
					i = player.field_71071_by.func_70302_i_();
				}
			}
		}
		if(beam != null){
			((IItemUpgradable)MC3Items.beam).applyUpgrade(beam, "plasmabeammp3");
			MC3DataPlayer.get(player).setEntry("inventory.beams.plasmamp3", true);
			// The count drops only after the upgrade has been applied, so a use that finds no beam
			// costs nothing.
			stack.field_77994_a--;
		}
		return stack;
	}

	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean par4){
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.use"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.upgrade.plasmamp3"));
		// The gold line is a heading for the requirement lines that follow it.
		list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.requires"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.power"));
	}
}
