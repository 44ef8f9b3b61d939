/*
 * Grants the player a ship. Using the item calls addShip on the player's data. Only when that call
 * returns true does it award the ship achievement, consume one item, and set both the gunship
 * research entry and the command visor inventory entry. There is no inventory scan, and a false
 * result leaves the item and the data untouched.
 */
package cylatec.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.Achievements;
import cylatec.MC3DataPlayer;
import cylatec.init.MC3CreativeTabs;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class Ship extends Item{

	public Ship(){
		super();
		this.field_77777_bU = 1;
		this.func_77637_a(MC3CreativeTabs.MetroidCubedUpgrades);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister par1IconRegister){
		this.field_77791_bV = par1IconRegister.func_94245_a("mc3:ship");
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player){
		MC3DataPlayer data = MC3DataPlayer.get(player);
		// Every effect depends on this result. A false return means no achievement, no item
		// consumed and no entries set.
		if(data.addShip()){
			player.func_71064_a(Achievements.ship, 1);
			stack.field_77994_a--;
			data.setEntry("research.vehicles.gunship", true);
			// The same use also unlocks the command visor entry, matching the third tooltip line.
			data.setEntry("inventory.upgrades.commandvisor", true);
		}
		return stack;
	}

	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean par4){
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.use"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.upgrade.ship"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.upgrade.visor.command"));
	}
}
