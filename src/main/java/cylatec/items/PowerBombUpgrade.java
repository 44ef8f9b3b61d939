/*
 * Consumable that unlocks power bombs on a beam. When used, it looks for the first beam that has
 * the "bombs" upgrade but not "powerbomb". It applies "powerbomb", sets that beam's power bomb
 * maximum and current count to 1, records "inventory.morphball.powerbomb" in the player's data and
 * consumes one item. A beam without "bombs" never qualifies, and with no match nothing happens.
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

public class PowerBombUpgrade extends Item{

	public PowerBombUpgrade(){
		super();
		this.field_77777_bU = 1;
		this.func_77637_a(MC3CreativeTabs.MetroidCubedUpgrades);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister par1IconRegister){
		this.field_77791_bV = par1IconRegister.func_94245_a("mc3:powerbomb_upgrade");
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player){
		ItemStack beam = null;
		for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++){
			ItemStack tmpstack = player.field_71071_by.func_70301_a(i);
			if(tmpstack != null && tmpstack.func_77973_b() instanceof Beam){
				// Both conditions must hold. A beam with "bombs" and no "powerbomb" is picked. A
				// beam lacking "bombs", or one that already has "powerbomb", is skipped.
				if(((IItemUpgradable)MC3Items.beam).hasUpgrade(tmpstack, "bombs")){
					if(!((IItemUpgradable)MC3Items.beam).hasUpgrade(tmpstack, "powerbomb")){
						beam = tmpstack;
						// first match found; end the search
						i = player.field_71071_by.func_70302_i_();
					}
				}
			}
		}
		if(beam != null){
			((IItemUpgradable)MC3Items.beam).applyUpgrade(beam, "powerbomb");
			// These calls set the values rather than add to them, so both start at exactly 1.
			// PowerBombExpansion later raises them one step at a time.
			Beam.setMaxPowerBombs(beam, 1);
			Beam.setPowerBombs(beam, 1);
			MC3DataPlayer.get(player).setEntry("inventory.morphball.powerbomb", true);
			stack.field_77994_a--;
		}
		return stack;
	}

	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean par4){
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.use"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.upgrade.powerbombs"));
		list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.requires"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.power"));
		// Last requirement line; it sits under the gold heading together with the beam line above
		// it.
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.ball.bombs"));
	}
}
