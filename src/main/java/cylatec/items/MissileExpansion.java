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

/**
 * Missile capacity expansion: raises a beam's maximum and current missiles by five, up to the
 * "maxmissiles" game rule.
 */
public class MissileExpansion extends Item{

	public MissileExpansion(){
		super();
		// Stacks to 64 because each use consumes one and several expansions can be applied in a
		// row.
		this.field_77777_bU = 64;
		this.func_77637_a(MC3CreativeTabs.MetroidCubedUpgrades);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister par1IconRegister){
		this.field_77791_bV = par1IconRegister.func_94245_a("mc3:missile_expansion");
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player){
		// Only the server side changes the beam and the stack count.
		if(!world.field_72995_K){
			ItemStack beam = null;
			// Slots are scanned in order and the first eligible beam is expanded, held or not; a
			// beam at the cap is passed over for a later one.
			for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++){
				ItemStack tmpstack = player.field_71071_by.func_70301_a(i);
				// A beam must already have the missile upgrade, and its maximum must be under the
				// game rule (default 250); otherwise the next beam is tried.
				if(tmpstack != null && tmpstack.func_77973_b() instanceof Beam && ((IItemUpgradable)MC3Items.beam).hasUpgrade(tmpstack, "missile")
						&& Beam.getMaxMissiles(tmpstack) < Methods.getGameruleIntBounded(world.func_82736_K(), "maxmissiles", 250, 0, Integer.MAX_VALUE)){
					beam = tmpstack;
					break;
				}
			}
			if(beam != null){
				// Five more missiles, the new ones full (the upgrade remover hands back one
				// expansion per 5).
				Beam.changeMaxMissiles(beam, 5);
				Beam.changeMissiles(beam, 5);
				// Records in the player's data that a missile expansion has been used.
				MC3DataPlayer.get(player).setEntry("inventory.upgrades.missileexpansion", true);
				// Consumed only when a beam was expanded, so use at the cap keeps the item.
				stack.field_77994_a--;
			}
		}
		// The same stack is returned; at count 0 the game clears the held slot.
		return stack;
	}

	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean par4){
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.use"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.expand.missiles"));
		list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.requires"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.power"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.missiles"));
	}
}
