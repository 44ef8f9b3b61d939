/*
 * Consumable charge-combo upgrade. When used, it finds the first beam that has the
 * "annihilatorbeam" upgrade but not "sonicboom", and applies "sonicboom" to it. It then sets
 * "inventory.chargecombos.sonicboom" in the player's data, awards the sonicboom achievement and
 * consumes one item. If no beam meets both conditions, none of this happens and the stack is
 * returned unchanged. The tooltip lists the effect, a gold requirement heading and two requirement
 * lines.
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

public class SonicBoomUpgrade extends Item{

	public SonicBoomUpgrade(){
		super();
		this.field_77777_bU = 1;
		this.func_77637_a(MC3CreativeTabs.MetroidCubedUpgrades);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister par1IconRegister){
		this.field_77791_bV = par1IconRegister.func_94245_a("mc3:sonic_boom_upgrade");
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player){
		ItemStack beam = null;
		for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++){
			ItemStack tmpstack = player.field_71071_by.func_70301_a(i);
			if(tmpstack != null && tmpstack.func_77973_b() instanceof Beam){
				// Example: slot 0 holds a beam without "annihilatorbeam" and slot 3 holds one with
				// it and without "sonicboom". Slot 0 is skipped and slot 3 gets the combo.
				if(((IItemUpgradable)MC3Items.beam).hasUpgrade(tmpstack, "annihilatorbeam")){
					if(!((IItemUpgradable)MC3Items.beam).hasUpgrade(tmpstack, "sonicboom")){
						beam = tmpstack;
						// first match found; end the search
						i = player.field_71071_by.func_70302_i_();
					}
				}
			}
		}
		if(beam != null){
			((IItemUpgradable)MC3Items.beam).applyUpgrade(beam, "sonicboom");
			MC3DataPlayer.get(player).setEntry("inventory.chargecombos.sonicboom", true);
			player.func_71064_a(Achievements.sonicboom, 1);
			// The stack is reduced only inside the success branch, after the upgrade, the data
			// entry and the achievement.
			stack.field_77994_a--;
		}
		return stack;
	}

	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean par4){
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.use"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.upgrade.annihilator"));
		list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.requires"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.annihilator"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.missiles"));
	}
}
