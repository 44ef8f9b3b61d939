/*
 * Raises a beam's power bomb capacity by one per use. The work runs only on the server side. It
 * finds the first beam that already has the "powerbomb" upgrade and whose maximum is below the
 * "maxpowerbombs" game-rule cap. That beam's maximum and current count each go up by one, a data
 * entry is set, and one expansion is consumed. Without such a beam, the stack comes back
 * unchanged.
 */
package cylatec.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.MC3DataPlayer;
import cylatec.api.Methods;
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

public class PowerBombExpansion extends Item{

	public PowerBombExpansion(){
		super();
		// Stacks to 64, unlike the single upgrades, because each use consumes one expansion for
		// one step of capacity.
		this.field_77777_bU = 64;
		this.func_77637_a(MC3CreativeTabs.MetroidCubedUpgrades);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister par1IconRegister){
		this.field_77791_bV = par1IconRegister.func_94245_a("mc3:powerbomb_expansion");
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player){
		// The search and every change sit inside this check, so on the client the use returns the
		// stack untouched.
		if(!world.field_72995_K){
			ItemStack beam = null;
			for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++){
				ItemStack tmpstack = player.field_71071_by.func_70301_a(i);
				if(tmpstack != null && tmpstack.func_77973_b() instanceof Beam){
					if(((IItemUpgradable)MC3Items.beam).hasUpgrade(tmpstack, "powerbomb")){
						// The cap is read from the game rules on every use, passing 10 and the
						// bounds 0 and Integer.MAX_VALUE. For example, with a cap of 10, a beam at
						// 9 qualifies and rises to 10. A beam already at 10 is passed over, and
						// the scan moves on to later slots.
						if(Beam.getMaxPowerBombs(tmpstack) < Methods.getGameruleIntBounded(world.func_82736_K(), "maxpowerbombs", 10, 0, Integer.MAX_VALUE)){
							beam = tmpstack;
							// first match found; end the search
							i = player.field_71071_by.func_70302_i_();
						}
					}
				}
			}
			if(beam != null){
				Beam.changeMaxPowerBombs(beam, 1);
				// The current count rises with the maximum, so the added slot arrives already
				// filled with one power bomb.
				Beam.changePowerBombs(beam, 1);
				MC3DataPlayer.get(player).setEntry("inventory.morphball.powerbombexpansion", true);
				stack.field_77994_a--;
			}
		}
		return stack;
	}

	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean par4){
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.use"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.expand.powerbombs"));
		list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.requires"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.power"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.ball.powerbombs"));
	}
}
