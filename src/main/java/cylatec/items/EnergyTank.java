package cylatec.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.MC3DataPlayer;
import cylatec.api.item.IMetroidArmor;
import cylatec.armor.MetroidArmorHelper;
import cylatec.init.MC3CreativeTabs;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * Energy tank: gives the worn suit's chestplate one more tank, full, up to the suit's
 * maxEnergyTanks (the "maxenergy" game rule).
 */
public class EnergyTank extends Item{

	public EnergyTank(){
		super();
		// Stacks to 64 because each use consumes one and several tanks can be applied in a row.
		this.field_77777_bU = 64;
		this.func_77637_a(MC3CreativeTabs.MetroidCubedUpgrades);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister par1IconRegister){
		this.field_77791_bV = par1IconRegister.func_94245_a("mc3:energy_tank");
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player){
		// Only the server side changes the suit and the stack count.
		if(!world.field_72995_K){
			// Armor index 2 is the chestplate, which holds the suit's tank count and energy.
			ItemStack chest = player.func_82169_q(2);
			// The suit check comes first, so the cast to IMetroidArmor only runs on suit pieces.
			if(MetroidArmorHelper.isMetroidArmor(chest) && MetroidArmorHelper.getEnergyTanks(chest) < ((IMetroidArmor)chest.func_77973_b()).maxEnergyTanks(chest, world)){
				MetroidArmorHelper.changeEnergyTanks(chest, 1);
				// The new tank comes full: each tank holds 100.
				MetroidArmorHelper.changeEnergy(chest, 100.0F);
				MC3DataPlayer.get(player).setEntry("inventory.suits.energytank", true);
				// Consumed only when a tank was added, so use at the cap keeps the item.
				stack.field_77994_a--;
			}
		}
		// The same stack is returned; at count 0 the game clears the held slot.
		return stack;
	}

	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean par4){
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.use"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.expand.energy"));
		list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.requires"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.suit"));
	}
}
