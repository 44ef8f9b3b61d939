package cylatec.armor;

import cpw.mods.fml.common.Optional;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.Main;
import cylatec.api.Methods;
import cylatec.api.item.IMetroidArmor;
import cylatec.init.MC3CreativeTabs;
import cylatec.utils.ClientUtil;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import thaumcraft.api.IGoggles;
import thaumcraft.api.nodes.IRevealer;

/**
 * The Thaumcraft interfaces are removed when that mod is absent, so this class still loads without
 * it.
 */
@Optional.InterfaceList(
{
	@Optional.Interface(modid="Thaumcraft", iface="thaumcraft.api.nodes.IRevealer"),
	@Optional.Interface(modid="Thaumcraft", iface="thaumcraft.api.IGoggles")
})
public abstract class MetroidArmor extends ItemArmor implements IMetroidArmor, IRevealer, IGoggles
{
	
	// Shared by all instances; setArmorModel changes the model only while this is null.
	@SideOnly(Side.CLIENT)
	public static ModelBiped originalModel;
	
	public abstract boolean usesModel();
	
	public MetroidArmor(ArmorMaterial material, int renderIndex, int type)
	{
		super(material, renderIndex, type);
		
		this.func_77637_a(MC3CreativeTabs.MetroidCubedSuits);
	}

	/**
	 * Set what the user with the armor can do.
	 * If there is a suit on, Samus can breathe in water
	 */
	@Override
	public boolean waterBreathing(ItemStack stack) {
		return true;
	}

	/**
	 * Set what the user with the armor can do.
	 * If there is a suit on, Samus takes no fall damage
	 */
	@Override
	public boolean noFallDamage(ItemStack stack) {
		return true;
	}

	/**
	 * Set what the user with the armor can do.
	 * If the suit has varia, the player has varia resistance
	 */
	@Override
	public boolean hasVaria(ItemStack stack) {
		return false;
	}

	/**
	 * Set what the user with the armor can do.
	 * If the suit has fire resistance, the player has a fire resistance effect
	 */

	@Override
	public boolean hasFireRes(ItemStack stack) {
		return false;
	}
	
	/**
	 * Set what the user with the armor can do.
	 * If the suit has Gravity, the player has Gravity effect
	 */
	@Override
	public boolean hasGravity(ItemStack stack) {
		return false;
	}

	/**
	 * Set what the user with the armor can do.
	 * If the suit has phazonImmune, the player has phazonImmune effect
	 */
	@Override
	public boolean phazonImmune(ItemStack stack) {
		return false;
	}

	/**
	 * Sets if the armor has the PED upgrade or not.
	 */
	@Override
	public boolean hasPED(ItemStack stack) {
		return false;
	}

	@Override
	public boolean hasDarkRes(ItemStack stack) {
		return false;
	}

	@Override
	public boolean darkImmune(ItemStack stack) {
		return false;
	}
	
	// Upgrades are stored as boolean flags in the stack's tag, keyed by the upgrade name.
	@Override
	public boolean applyUpgrade(ItemStack stack, String upgrade) {
		if (stack == null)
			return false;
		
		NBTTagCompound nbt = stack.func_77978_p();
		
		// Stacks without a tag get an empty one attached first, so the flag can be written.
		if (nbt == null)
			stack.func_77982_d(nbt = new NBTTagCompound());
		
		// A duplicate apply changes nothing and reports false.
		if (nbt.func_74767_n(upgrade))
			return false;
		else
		{
			nbt.func_74757_a(upgrade, true);
			stack.func_77982_d(nbt);
			return true;
		}
	}

	@Override
	public void removeUpgrade(ItemStack stack, String upgrade) {
		if (stack == null)
			return;
		
		NBTTagCompound nbt = stack.func_77978_p();
		
		if (nbt == null)
			stack.func_77982_d(nbt = new NBTTagCompound());
		
		// The key is set to false rather than removed, so hasUpgrade reads it as absent.
		nbt.func_74757_a(upgrade, false);
		
		stack.func_77982_d(nbt);
	}

	@Override
	public boolean hasUpgrade(ItemStack stack, String upgrade) {
		// The combat check comes before the null check, so a null stack still reports combat as
		// present.
		if ("combat".equals(upgrade))
			return true; //Every suit always has the combat upgrade
		else if (stack == null) 
			return false;
		
		NBTTagCompound nbt = stack.func_77978_p();
		
		// A stack with no tag has no upgrades. Unlike apply and remove, this check never attaches
		// a tag.
		if (nbt == null)
			return false;
		
		return nbt.func_74767_n(upgrade);
	}
	
	@SideOnly(Side.CLIENT)
	public ModelBiped setArmorModel(ModelBiped model, EntityLivingBase entity, int slot)
	{
		// A null model passes straight through as null.
		if (model == null)
			return null;
		
		if(originalModel == null)
		{
			// Parts are shown by slot: slot 0 enables the first two parts, slot 1 the next three,
			// and slots 2 and 3 the last two.
			model.field_78116_c.field_78806_j = slot == 0;
			model.field_78114_d.field_78806_j = slot == 0;
			model.field_78115_e.field_78806_j = slot == 1;
			model.field_78112_f.field_78806_j = slot == 1;
			model.field_78113_g.field_78806_j = slot == 1;
			model.field_78123_h.field_78806_j = slot == 2 || slot == 3;
			model.field_78124_i.field_78806_j = slot == 2 || slot == 3;
			model.field_78117_n = entity.func_70093_af();
			model.field_78093_q = entity.func_70115_ae();
			model.field_78091_s = entity.func_70631_g_();
			// Set to 1 when the entity holds any item, otherwise 0.
			model.field_78120_m = entity.func_70694_bm() != null ? 1 : 0;
			// Only players get the aiming pose: either they hold a beam, or they have used a
			// bow-action item for more than one tick. Other entities never do.
			if (entity instanceof EntityPlayer)
				model.field_78118_o = (ClientUtil.isHoldingBeam(entity)) || ((entity.func_70694_bm() != null) && ((EntityPlayer)entity).func_71057_bx() > 1 && entity.func_70694_bm().func_77973_b().func_77661_b(entity.func_70694_bm()) == EnumAction.bow);
			else
				model.field_78118_o = false;
		}
		
		return model;
	}

	@Override
	public boolean jumpBoost(ItemStack stack) {
		return true;
	}

	@Override
	public int maxEnergyTanks(ItemStack itemStack, World world) 
	{
		// Reads the maxenergy gamerule, passing 14 as the default and 0 and 2000000 as the bounds.
		return Methods.getGameruleIntBounded(world.func_82736_K(), "maxenergy", 14, 0, 2000000); //Can't go over 2000000 tanks
	}
	
    @Optional.Method(modid="Thaumcraft")
    public boolean showNodes(ItemStack itemstack, EntityLivingBase player)
    {
		// Thaumcraft node display follows the THAUMCRAFT visor and applies only to players.
		return player instanceof EntityPlayer && Main.proxy.isVisorActive((EntityPlayer) player, "THAUMCRAFT");
    }

    @Optional.Method(modid="Thaumcraft")
    public boolean showIngamePopups(ItemStack itemstack, EntityLivingBase player)
    {
		// Popups use the same visor check as showNodes.
		return player instanceof EntityPlayer && Main.proxy.isVisorActive((EntityPlayer) player, "THAUMCRAFT");
    }
}
