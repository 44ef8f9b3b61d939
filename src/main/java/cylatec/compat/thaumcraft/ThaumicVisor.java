/*
 * A consumable item. Using it while wearing a Metroid armor helmet tries to apply the THAUMCRAFT
 * visor upgrade to that helmet. If it succeeds, the item unlocks the player's logbook entry and
 * uses up one item from the stack.
 */
package cylatec.compat.thaumcraft;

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

public class ThaumicVisor extends Item {
	
public ThaumicVisor() {	
	field_77777_bU = 1;
    func_77637_a(MC3CreativeTabs.MetroidCubedUpgrades);	
		}
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconRegister)
	{
	   this.field_77791_bV = iconRegister.func_94245_a("mc3:compat/thaumic_visor");
	}

	public ItemStack func_77659_a(ItemStack item, World world, EntityPlayer player)
    {
		ItemStack helmet = player.func_82169_q(3); // Get our current helmet
    	if (MetroidArmorHelper.isMetroidArmor(helmet))
        	if (((IMetroidArmor) helmet.func_77973_b()).applyUpgrade(helmet, ThaumcraftCompat.VISOR)) {
        		MC3DataPlayer.get(player).setEntry("inventory.upgrades.thaumicvisor", true);
				// One item is used per successful application.
				item.field_77994_a--;
			}

    return item;
    }
	
/**
 * The tooltip adds four localized lines: usage and upgrade in yellow, a gold "requires" label,
 * then the helmet requirement.
 */
public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean par4)
{
	list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.use", new Object[] {}));
	list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.upgrade.thaumic", new Object[] {}));
	list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.requires", new Object[] {}));
	list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.suit.helmet", new Object[] {}));
}
}
