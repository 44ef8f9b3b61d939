/*
 * Strips the upgrades that Upgrades lists from the user's beams and worn armor and turns them back
 * into droppable items. Removal runs only when world.field_72995_K is false. It first walks the
 * inventory for Beam stacks, then checks the four armor pieces, adding refund stacks to one list
 * and clearing the matching state on each source stack. It then steps the worn armor set down
 * through Upgrades.getDowngradeArmor until no step is left, and finally drops the whole list at
 * the player. The used stack loses one from its count on either side.
 */
package cylatec.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import cylatec.Main;
import cylatec.api.data.Upgrades;
import cylatec.api.item.IItemUpgradable;
import cylatec.api.item.IMetroidArmor;
import cylatec.armor.MetroidArmorHelper;
import cylatec.init.MC3CreativeTabs;
import cylatec.init.MC3Items;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class UpgradeRemover extends Item
{
	public UpgradeRemover()
	{
		super();
		this.field_77777_bU = 1;
		this.func_77637_a(MC3CreativeTabs.MetroidCubedUpgrades);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister par1IconRegister)
    {
        this.field_77791_bV = par1IconRegister.func_94245_a("mc3:omni_upgrade");
    }
	
	/**
	 * Refund stacks are gathered into the upgrades list first and dropped only at the end, so each
	 * counted upgrade is cleared from its source before any item enters the world.
	 */
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
		if (!world.field_72995_K)
		{
			ArrayList<ItemStack> upgrades = new ArrayList<ItemStack>();

			for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
			{
				ItemStack tmpstack = player.field_71071_by.func_70301_a(i);
				// Every Beam stack in the inventory is handled, not just the first one found.
				if (tmpstack != null && tmpstack.func_77973_b() instanceof Beam)
				{
					// Expansion count is getMaxMissiles/5, less 5 when the beam has the "missile"
					// upgrade; e.g. 50 max missiles with the upgrade gives -5 + 10 = 5 expansions,
					// and a result of 0 or less drops none.
					int tmp = 0;
					if (((IItemUpgradable)MC3Items.beam).hasUpgrade(tmpstack, "missile"))
					{
						tmp = -5;
					}
					tmp += Beam.getMaxMissiles(tmpstack) / 5;
					// Splits the count into stacks of at most 64: 130 yields 64, 64 and 2, after
					// which tmp goes negative and the loop ends.
					while (tmp > 0)
					{
						upgrades.add(new ItemStack(MC3Items.missileExpansion, tmp > 64 ? 64 : tmp));
						tmp -= 64;
					}
					// Capacity and current ammo are zeroed whether or not any expansion was
					// refunded.
					Beam.setMaxMissiles(tmpstack, 0);
					Beam.setMissiles(tmpstack, 0);
					
					// Power bomb refunds are one per max power bomb, less one when the "powerbomb"
					// upgrade is present; 3 max with it gives 2, chunked into 64-item stacks as
					// above.
					tmp = 0;
					if (((IItemUpgradable)MC3Items.beam).hasUpgrade(tmpstack, "powerbomb"))
					{
						tmp = -1;
					}
					tmp += Beam.getMaxPowerBombs(tmpstack);
					while (tmp > 0)
					{
						upgrades.add(new ItemStack(MC3Items.powerBombExpansion, tmp > 64 ? 64 : tmp));
						tmp -= 64;
					}
					Beam.setMaxPowerBombs(tmpstack, 0);
					Beam.setPowerBombs(tmpstack, 0);
					
					// Only names from Upgrades.getBeamUpgrades are checked; each one present is
					// refunded through getStackForBeamUpgrade and then removed from the beam.
					for (String upgrade : Upgrades.getBeamUpgrades())
					{
						if (((IItemUpgradable)MC3Items.beam).hasUpgrade(tmpstack, upgrade))
						{
							upgrades.add(Upgrades.getStackForBeamUpgrade(upgrade));
							((IItemUpgradable)MC3Items.beam).removeUpgrade(tmpstack, upgrade);
						}
					}
				}
			}
			
			// unequip boot upgrades
			ItemStack stack2 = player.func_82169_q(0);
			// Armor indices 0 to 3 are read in turn, and each piece is processed only if
			// MetroidArmorHelper.isMetroidArmor accepts it, using that slot's own upgrade list and
			// refund lookup.
			if (MetroidArmorHelper.isMetroidArmor(stack2))
			{
				IMetroidArmor armor = (IMetroidArmor)stack2.func_77973_b();
				for (String upgrade : Upgrades.getBootsUpgrades())
				{
					if (armor.hasUpgrade(stack2, upgrade))
					{
						upgrades.add(Upgrades.getStackForBootsUpgrade(upgrade));
						armor.removeUpgrade(stack2, upgrade);
					}
				}
			}
			
			// unequip leggings upgrades
			stack2 = player.func_82169_q(1);
			if (MetroidArmorHelper.isMetroidArmor(stack2))
			{
				IMetroidArmor armor = (IMetroidArmor)stack2.func_77973_b();
				for (String upgrade : Upgrades.getLeggingsUpgrades())
				{
					if (armor.hasUpgrade(stack2, upgrade))
					{
						upgrades.add(Upgrades.getStackForLeggingsUpgrade(upgrade));
						armor.removeUpgrade(stack2, upgrade);
					}
				}
			}
			
			// unequip chestplate upgrades
			stack2 = player.func_82169_q(2);
			if (MetroidArmorHelper.isMetroidArmor(stack2))
			{
				IMetroidArmor armor = (IMetroidArmor)stack2.func_77973_b();
				for (String upgrade : Upgrades.getChestplateUpgrades())
				{
					if (armor.hasUpgrade(stack2, upgrade))
					{
						upgrades.add(Upgrades.getStackForChestplateUpgrade(upgrade));
						armor.removeUpgrade(stack2, upgrade);
					}
				}
				
				// Only the chestplate has its energy tanks refunded, in 64-item stacks like the
				// expansions, after which tank count and stored energy are zeroed.
				int tmp = MetroidArmorHelper.getEnergyTanks(stack2);
				while (tmp > 0)
				{
					upgrades.add(new ItemStack(MC3Items.energyTank, tmp > 64 ? 64 : tmp));
					tmp -= 64;
				}
				MetroidArmorHelper.setEnergyTanks(stack2, 0);
				MetroidArmorHelper.setEnergy(stack2, 0.0F);
			}
			
			// unequip helmet upgrades
			stack2 = player.func_82169_q(3);
			if (MetroidArmorHelper.isMetroidArmor(stack2))
			{
				IMetroidArmor armor = (IMetroidArmor)stack2.func_77973_b();
				for (String upgrade : Upgrades.getHelmetUpgrades())
				{
					if (armor.hasUpgrade(stack2, upgrade))
					{
						upgrades.add(Upgrades.getStackForHelmetUpgrade(upgrade));
						armor.removeUpgrade(stack2, upgrade);
					}
				}
			}
			
			// Snapshots each piece's item, null for an empty slot, in helmet, chestplate,
			// leggings, boots order, which is the order getDowngradeArmor and
			// getStackForArmorDowngrade receive.
			Item helmet = null;
			ItemStack helmetStack = player.func_82169_q(3);
			if (helmetStack != null) helmet = helmetStack.func_77973_b();
			Item chestplate = null;
			ItemStack chestplateStack = player.func_82169_q(2);
			if (chestplateStack != null) chestplate = chestplateStack.func_77973_b();
			Item leggings = null;
			ItemStack leggingsStack = player.func_82169_q(1);
			if (leggingsStack != null) leggings = leggingsStack.func_77973_b();
			Item boots = null;
			ItemStack bootsStack = player.func_82169_q(0);
			if (bootsStack != null) boots = bootsStack.func_77973_b();
			
			// repeatedly downgrade armors until no downgrade is left
			Item[] armor = Upgrades.getDowngradeArmor(new Item[]{helmet, chestplate, leggings, boots});
			// getDowngradeArmor yields the next set of four items or null; the refund is computed
			// from the current set before it is replaced, and the items are re-read after each
			// step so the next call sees the new set.
			while (armor != null)
			{
				upgrades.add(Upgrades.getStackForArmorDowngrade(new Item[]{helmet, chestplate, leggings, boots}));
				
				// Each piece becomes a fresh stack of the replacement item given the old stack's
				// func_77978_p value; the func_70062_b slot is the read index plus one, so the
				// helmet read at 3 is written to 4.
				ItemStack stack3 = new ItemStack(armor[0]);
				stack3.func_77982_d(helmetStack.func_77978_p());
				helmetStack = stack3;
				player.func_70062_b(4, helmetStack);
				
				stack3 = new ItemStack(armor[1]);
				stack3.func_77982_d(chestplateStack.func_77978_p());
				chestplateStack = stack3;
				player.func_70062_b(3, chestplateStack);

				stack3 = new ItemStack(armor[2]);
				stack3.func_77982_d(leggingsStack.func_77978_p());
				leggingsStack = stack3;
				player.func_70062_b(2, leggingsStack);

				stack3 = new ItemStack(armor[3]);
				stack3.func_77982_d(bootsStack.func_77978_p());
				bootsStack = stack3;
				player.func_70062_b(1, bootsStack);
				
				helmet = helmetStack == null ? null : helmetStack.func_77973_b();
				chestplate = chestplateStack == null ? null : chestplateStack.func_77973_b();
				leggings = leggingsStack == null ? null : leggingsStack.func_77973_b();
				boots = bootsStack == null ? null : bootsStack.func_77973_b();
				armor = Upgrades.getDowngradeArmor(new Item[]{helmet, chestplate, leggings, boots});
			}
			
			// drop upgrades from queue
			Iterator<ItemStack> i = upgrades.iterator();
			while (i.hasNext())
			{
				ItemStack upgrade = i.next();
				if (upgrade != null)
				{
					EntityItem entityitem = player.func_71019_a(upgrade, false);
		            // A failed drop is only logged; that upgrade is not put back into the
		            // inventory.
		            if (entityitem == null)
		            {
		                Main.logger.warn("Could not drop upgrade " + upgrade.func_82833_r());
		            }
		            else
		            {
		                entityitem.field_145804_b = 0;
		                entityitem.func_145797_a(player.func_70005_c_());
		            }
				}
			}
		}
		// Sits outside the field_72995_K check, so the count drops on both sides even though
		// removal runs on only one.
		stack.field_77994_a --;
        return stack;
    }
	
	/**
     * allows items to add custom lines of information to the mouseover description
     */
    @SuppressWarnings({ "unchecked" })
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
    {
    	// Adds one yellow localized line from the "lore.mc3.upgrade.remover" key.
    	list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.upgrade.remover", new Object[0]));
    }
}
