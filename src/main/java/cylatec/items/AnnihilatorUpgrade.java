/*
 * Makes a one-use item that, on right click, finds the first inventory slot holding a Beam stack
 * that already has the dark and light upgrades but not the annihilator one, and adds the
 * annihilator upgrade to that stack. Both the checks and the write go through MC3Items.beam cast
 * to IItemUpgradable, so they read and change the beam stack's own tag compound and not this
 * item's. A successful upgrade also sets a player data entry and awards an achievement; with no
 * eligible beam nothing changes.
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

public class AnnihilatorUpgrade extends Item {
	public AnnihilatorUpgrade() {
        super();
        this.field_77777_bU = 1;
        this.func_77637_a(MC3CreativeTabs.MetroidCubedUpgrades);
    }
    
    // ---------- Icons ----------

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister iconRegister) {
        this.field_77791_bV = iconRegister.func_94245_a("mc3:annihilator_beam_upgrade");
    }
    
    // Right Click
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        ItemStack beam = null;
        // Slots are scanned in index order. Setting the index to the slot count below ends
        // the loop, so the lowest matching slot wins.
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); ++i) {
            ItemStack tmpstack = player.field_71071_by.func_70301_a(i);
            if (tmpstack != null) {
                // All three tests matter: without the annihilator test the item could be spent on
                // a beam that already has it, because the result of applyUpgrade is not checked
                // before the decrement below.
                if (tmpstack.func_77973_b() instanceof Beam && ((IItemUpgradable) MC3Items.beam).hasUpgrade(tmpstack, Beam.DARKBEAM) && ((IItemUpgradable) MC3Items.beam).hasUpgrade(tmpstack, Beam.LIGHTBEAM) && !((IItemUpgradable) MC3Items.beam).hasUpgrade(tmpstack, Beam.ANNIHILATORBEAM)) {
                    beam = tmpstack;
                    i = player.field_71071_by.func_70302_i_();
                }
            }
        }
        if (beam != null) {
        	((IItemUpgradable)MC3Items.beam).applyUpgrade(beam, Beam.ANNIHILATORBEAM);
        	
			// Data Handling
            MC3DataPlayer.get(player).setEntry("inventory.beams.annihilator", true);
			
			// Achievement
            player.func_71064_a(Achievements.annihilatorbeam, 1);
        	// Reached only after a beam was found, so with no eligible beam the stack comes back
        	// with field_77994_a unchanged.
        	--stack.field_77994_a;
        }
        return stack;
    }
    
    // Tooltips
    @SuppressWarnings("rawtypes")
    @Override
    public void func_77624_a(ItemStack itemstack, EntityPlayer player, List list, boolean flag) {
        // The last three entries are the beams listed under the requires heading.
        list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.use", new Object[0])); 
        list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.upgrade.annihilator", new Object[0])); 
        list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.requires", new Object[0]));
        list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.power", new Object[0]));
        list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.dark", new Object[0]));
        list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.light", new Object[0]));
    }
}
