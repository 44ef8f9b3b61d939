/*
 * Defines the beam weapon item, whose state lives in its stack's tag compound: one boolean per
 * upgrade key, hyper and phazon flags, and missile and power bomb counts with their maximums.
 * While the stack is the one returned by the player's func_70694_bm, the inventory update copies
 * MC3DataPlayer's hyperType into the two flags and resets the static held field of
 * MetroidTickHandler on each change, and its cooldown on leaving a mode. The icon and the tooltip
 * then read these flags, the BeamType found from the stack's func_77960_j value and the counts.
 * Static getters and setters let other code adjust the counts, kept at zero or more and, for
 * current counts, at or under the stored maximum.
 */
package cylatec.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.Achievements;
import cylatec.HyperType;
import cylatec.MC3DataPlayer;
import cylatec.MetroidTickHandler;
import cylatec.api.BeamType;
import cylatec.api.item.IItemUpgradable;
import cylatec.init.MC3CreativeTabs;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

/**
 * Each upgrade is a boolean stored under its constant's string in the stack's compound, so the
 * constants must stay distinct and must not clash with the hyper, phazon, missiles, maxmissiles,
 * powerbombs or maxpowerbombs keys stored there too.
 */
public class Beam extends Item implements IItemUpgradable
{
	// ---------- Types ----------
	
	public static final String WAVEBEAM = "wavebeam";
	public static final String ICEBEAM = "icebeam";
	public static final String PLASMABEAM = "plasmabeam";
	public static final String DARKBEAM = "darkbeam";
	public static final String LIGHTBEAM = "lightbeam";
	public static final String ANNIHILATORBEAM = "annihilatorbeam";
	/**
	 * MISSILE and POWERBOMB are flags that only decide whether the tooltip shows the matching
	 * count line; the counts themselves sit under their own keys.
	 */
	public static final String MISSILE = "missile";
	public static final String POWERBOMB = "powerbomb";
	public static final String SUPERMISSILE = "supermissile";
	public static final String WAVEBUSTER = "wavebuster";
	public static final String ICESPREADER = "icespreader";
	public static final String FLAMETHROWER = "flamethrower";
	public static final String DARKBURST = "darkburst";
	public static final String SUNBURST = "sunburst";
	public static final String SONICBOOM = "sonicboom";
	public static final String BOMBS = "bombs";
	public static final String PLASMABEAMMP3 = "plasmabeammp3";
	public static final String NOVABEAM = "novabeam";
	
    // ---------- Init ----------

    public Beam() {
        super();
        this.field_77777_bU = 1;
        this.func_77637_a(MC3CreativeTabs.MetroidCubedWeapons);
    }
    
    public int sonictimer = 0;
    
    @Override
    public int func_77626_a(ItemStack stack) {
        return 72000;
    }
    
    // Inventory Update (Hyper & Phazon changing)
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
    	// Only players are handled, and only while this exact stack object is the one
    	// func_70694_bm returns; while the beam is elsewhere in the inventory its flags stay as
    	// they were.
    	if (entity instanceof EntityPlayer) {
	    	final EntityPlayer player = (EntityPlayer) entity;
	    	final ItemStack helditem = player.func_70694_bm();
	    	// The unbraced ifs nest so that the last else belongs to the hyperType != NONE test:
	    	// any type other than NONE and PHAZON enters hyper, and NONE leaves both modes. Going
	    	// straight from one non-NONE type to another sets the new flag without clearing the
	    	// old one, so both can be true until hyperType returns to NONE.
	    	if(helditem == stack)
	    		if(MC3DataPlayer.get(player).hyperType != HyperType.NONE)
	    			if(MC3DataPlayer.get(player).hyperType == HyperType.PHAZON) enterPhazon(stack, player, world);
	    			else enterHyper(stack, player, world);
	    		else { exitHyper(stack, player, world); exitPhazon(stack, player, world); }
    	}
    }
    
    // Hyper
    private void enterHyper(ItemStack stack, EntityPlayer player, World world) {
    	// The compound is attached here so the flag written below persists. Acting only while the
    	// flag is false plays the sound and resets held once per entry, not on every call.
    	NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) { nbt = new NBTTagCompound(); stack.func_77982_d(nbt); }
    	if (!nbt.func_74767_n("hyper")) {
	    	MetroidTickHandler.held = false;
	        world.func_72956_a(player, "mc3:switchbeam", 1.0F, 1.0F);
	        nbt.func_74757_a("hyper", true);
    	}
    }
    private void exitHyper(ItemStack stack, EntityPlayer player, World world) {
    	// A new compound is not attached: a stack without one cannot have the flag set, so the
    	// test below fails and nothing changes. Leaving a mode also zeroes
    	// MetroidTickHandler.cooldown, which entering does not.
    	NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) { nbt = new NBTTagCompound(); }
    	if (nbt.func_74767_n("hyper")) {
    		MetroidTickHandler.cooldown = 0;
    		MetroidTickHandler.held = false;
	        world.func_72956_a(player, "mc3:switchbeam", 1.0F, 1.0F);
	        nbt.func_74757_a("hyper", false);
    	}
    }

    // Phazon
    private void enterPhazon(ItemStack stack, EntityPlayer player, World world) {
    	// Works like enterHyper with the phazon key; the two flags are separate entries in the
    	// same compound.
    	NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) { nbt = new NBTTagCompound(); stack.func_77982_d(nbt); }
    	if (!nbt.func_74767_n("phazon")) {
	    	MetroidTickHandler.held = false;
	        world.func_72956_a(player, "mc3:switchbeam", 1.0F, 1.0F);
	        nbt.func_74757_a("phazon", true);
    	}
    }
    private void exitPhazon(ItemStack stack, EntityPlayer player, World world) {
    	NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) { nbt = new NBTTagCompound(); }
    	if (nbt.func_74767_n("phazon")) {
    		MetroidTickHandler.cooldown = 0;
    		MetroidTickHandler.held = false;
	        world.func_72956_a(player, "mc3:switchbeam", 1.0F, 1.0F);
	        nbt.func_74757_a("phazon", false);
    	}
    }
    
    // ---------- Textures ----------
    
    @SideOnly(Side.CLIENT)
    private IIcon hyper;
    
    /**
     * Registers the default and hyper icons, then lets BeamType register its own; func_77650_f
     * returns only icons set up here or by BeamType.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister iconRegister) {
        this.field_77791_bV = iconRegister.func_94245_a("mc3:powerbeam");
        this.hyper = iconRegister.func_94245_a("mc3:hyperbeam");
    	
        BeamType.registerIcons(iconRegister);
    }
    
    // getIcon
    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_77650_f(ItemStack stack) {
        // Phazon and hyper share one icon and win over the beam type. Otherwise the BeamType found
        // from func_77960_j gives the icon, and a value with no type falls back to the default
        // icon set in func_94581_a.
        if ((getPhazon(stack)) || (getHyper(stack))) {
        	return this.hyper;
        }
        
        BeamType type = BeamType.getType(stack.func_77960_j());
        if (type != null) {
            return type.getItemIcon(stack);
        }
        return field_77791_bV;
    }
    
    // Tooltips
    @SuppressWarnings("rawtypes")
    @Override
    public void func_77624_a(ItemStack itemstack, EntityPlayer player, List list, boolean flag) {
    	// nothingListed starts true and is cleared by each ability entry added; the morph and beam
    	// branches never both run, so one flag serves either. Count lines come after its check, so
    	// missiles or power bombs alone still leave the none line.
    	boolean nothingListed = true;
    	
    	list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.mode", new Object[0]));
    	
        // While MC3DataPlayer reports morph, only ball abilities are shown; the mode, beam and
        // combo lists appear otherwise.
        if(MC3DataPlayer.get(player).morph) {
        	list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.ball", new Object[0]));
    	
	    	list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.weapons", new Object[0]));
	    	
	    	if (hasUpgrade(itemstack, BOMBS)) {
	    		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.ball.bombs", new Object[0]));
	    		nothingListed = false;
	        }
	    	if (nothingListed) list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.none", new Object[0]));
	    	// Shown as current over maximum after the translated heading, so 2 stored with a
	    	// maximum of 4 ends in 2/4.
	    	if (hasUpgrade(itemstack, POWERBOMB)) list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.ball.powerbombs", new Object[0])
				+ ": " + EnumChatFormatting.YELLOW + getPowerBombs(itemstack) + "/" + getMaxPowerBombs(itemstack));
        } else {
        	// Phazon is tested before hyper, so when both flags are set the mode line names
        	// phazon.
        	if (getPhazon(itemstack)) list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.phazon", new Object[0]));
        	else if (getHyper(itemstack)) list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.hyper", new Object[0]));
        	// An unknown damage value reads as the power beam, as its icon does.
        	else list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam." + (BeamType.getType(itemstack.func_77960_j()) == null ? "power" : BeamType.getType(itemstack.func_77960_j()).getID(itemstack)), new Object[0]));
        	
	    	list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.beams", new Object[0]));
	    	
	    	// The power beam is always listed; every other beam depends on its flag.
	    	list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.power", new Object[0]));
	    	if (hasUpgrade(itemstack, WAVEBEAM)) list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.wave", new Object[0]));
	    	if (hasUpgrade(itemstack, ICEBEAM)) list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.ice", new Object[0]));
	    	if (hasUpgrade(itemstack, PLASMABEAM)) list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.plasma", new Object[0]));
	    	if (hasUpgrade(itemstack, DARKBEAM)) list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.dark", new Object[0]));
	    	if (hasUpgrade(itemstack, LIGHTBEAM)) list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.light", new Object[0]));
	    	if (hasUpgrade(itemstack, ANNIHILATORBEAM)) list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.annihilator", new Object[0]));
	    	if (hasUpgrade(itemstack, PLASMABEAMMP3)) list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.plasmamp3", new Object[0]));
	    	if (hasUpgrade(itemstack, NOVABEAM)) list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.nova", new Object[0]));
	    	
	    	list.add(EnumChatFormatting.AQUA + I18n.func_135052_a("lore.mc3.switchbeam", new Object[0]));
	    	
	    	list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.combos", new Object[0]));
	    	
	    	if (hasUpgrade(itemstack, SUPERMISSILE)) {
	    		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.combo.power", new Object[0]));
	    		nothingListed = false;
	        }
	    	if (hasUpgrade(itemstack, WAVEBUSTER)) {
	    		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.combo.wave", new Object[0]));
	    		nothingListed = false;
	        }
	    	if (hasUpgrade(itemstack, ICESPREADER)) {
	    		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.combo.ice", new Object[0]));
	    		nothingListed = false;
	        }
	    	if (hasUpgrade(itemstack, FLAMETHROWER)) {
	    		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.combo.plasma", new Object[0]));
	    		nothingListed = false;
	        }
	    	if (hasUpgrade(itemstack, DARKBURST)) {
	    		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.combo.dark", new Object[0]));
	    		nothingListed = false;
	        }
	    	if (hasUpgrade(itemstack, SUNBURST)) {
	    		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.combo.light", new Object[0]));
	    		nothingListed = false;
	        }
	    	if (hasUpgrade(itemstack, SONICBOOM)) {
	    		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.combo.annihilator", new Object[0]));
	    		nothingListed = false;
	        }
	    	if (nothingListed) list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.none", new Object[0]));
	    	
	    	// Like the power bomb line, this shows current over maximum, such as 7/10, and only
	    	// once the MISSILE flag is set.
	    	if (hasUpgrade(itemstack, MISSILE)) list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.missiles", new Object[0])
					+ ": " + EnumChatFormatting.YELLOW + getMissiles(itemstack) + "/" + getMaxMissiles(itemstack));
        }
    }
    
    // ---------- Hyper & Phazon ----------
    
    public static boolean getHyper(ItemStack stack) {
        // Reads from a new compound when the stack has none without attaching it, so reading never
        // adds a compound and a bare stack reads as if the key were absent.
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) nbt = new NBTTagCompound();
        return nbt.func_74767_n("hyper");
    }

    public static void setHyper(ItemStack stack, boolean flag) {
        // Always attaches the compound back, which gives a bare stack one on its first write.
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) nbt = new NBTTagCompound();
        nbt.func_74757_a("hyper", flag);
        stack.func_77982_d(nbt);
    }
    
    public static boolean getPhazon(ItemStack stack) {
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) nbt = new NBTTagCompound();
        return nbt.func_74767_n("phazon");
    }

    public static void setPhazon(ItemStack stack, boolean flag) {
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) nbt = new NBTTagCompound();
        nbt.func_74757_a("phazon", flag);
        stack.func_77982_d(nbt);
    }
    
    // ---------- Missiles ----------
    
    public static int getMissiles(ItemStack stack) {
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) nbt = new NBTTagCompound();
        return nbt.func_74762_e("missiles");
    }

    /**
     * Adds change to the stored count, then holds the sum between zero and getMaxMissiles: with 5
     * stored, a maximum of 10 and change +8, the sum 13 is stored as 10; with change -7, the sum
     * -2 is stored as 0. The maximum is read from the stack before this compound is attached, so a
     * bare stack is limited by an empty compound. A null change throws when unboxed.
     */
    public static void changeMissiles(ItemStack stack, Integer change) {
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) nbt = new NBTTagCompound();
        int missiles = nbt.func_74762_e("missiles") + change;
        if (missiles < 0) missiles = 0;
        if (missiles > getMaxMissiles(stack)) missiles = getMaxMissiles(stack);
        nbt.func_74768_a("missiles", missiles);
        stack.func_77982_d(nbt);
    }
    
    /**
     * Holds count to the same range as changeMissiles, ignoring the stored value; a null count
     * throws when unboxed.
     */
    public static void setMissiles(ItemStack stack, Integer count) {
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) nbt = new NBTTagCompound();
        if (count < 0) count = 0;
        if (count > getMaxMissiles(stack)) count = getMaxMissiles(stack);
        nbt.func_74768_a("missiles", count);
        stack.func_77982_d(nbt);
    }
    
    public static int getMaxMissiles(ItemStack stack) {
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) nbt = new NBTTagCompound();
        return nbt.func_74762_e("maxmissiles");
    }

    /**
     * Only the floor of zero applies; lowering the maximum does not trim the current count, which
     * is brought into range by the next changeMissiles or setMissiles call.
     */
    public static void changeMaxMissiles(ItemStack stack, Integer change) {
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) nbt = new NBTTagCompound();
        int missiles = nbt.func_74762_e("maxmissiles") + change;
        if (missiles < 0) missiles = 0;
        nbt.func_74768_a("maxmissiles", missiles);
        stack.func_77982_d(nbt);
    }
    
    public static void setMaxMissiles(ItemStack stack, Integer count) {
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) nbt = new NBTTagCompound();
        if (count < 0) count = 0;
        nbt.func_74768_a("maxmissiles", count);
        stack.func_77982_d(nbt);
    }
    
    // ---------- Power Bombs ----------
    
    public static int getPowerBombs(ItemStack stack) {
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) nbt = new NBTTagCompound();
        return nbt.func_74762_e("powerbombs");
    }

    /**
     * Limited like changeMissiles but against getMaxPowerBombs: with 1 stored, a maximum of 3 and
     * change +5, the sum 6 is stored as 3.
     */
    public static void changePowerBombs(ItemStack stack, Integer change) {
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) nbt = new NBTTagCompound();
        int powerBombs = nbt.func_74762_e("powerbombs") + change;
        if (powerBombs < 0) powerBombs = 0;
        if (powerBombs > getMaxPowerBombs(stack)) powerBombs = getMaxPowerBombs(stack);
        nbt.func_74768_a("powerbombs", powerBombs);
        stack.func_77982_d(nbt);
    }
    
    public static void setPowerBombs(ItemStack stack, Integer count) {
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) nbt = new NBTTagCompound();
        if (count < 0) count = 0;
        if (count > getMaxPowerBombs(stack)) count = getMaxPowerBombs(stack);
        nbt.func_74768_a("powerbombs", count);
        stack.func_77982_d(nbt);
    }
    
    public static int getMaxPowerBombs(ItemStack stack) {
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) nbt = new NBTTagCompound();
        return nbt.func_74762_e("maxpowerbombs");
    }

    /**
     * As with the missile maximum, lowering this does not trim the current power bomb count.
     */
    public static void changeMaxPowerBombs(ItemStack stack, Integer change) {
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) nbt = new NBTTagCompound();
        int powerBombs = nbt.func_74762_e("maxpowerbombs") + change;
        if (powerBombs < 0) powerBombs = 0;
        nbt.func_74768_a("maxpowerbombs", powerBombs);
        stack.func_77982_d(nbt);
    }
    
    public static void setMaxPowerBombs(ItemStack stack, Integer count) {
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) nbt = new NBTTagCompound();
        if (count < 0) count = 0;
        nbt.func_74768_a("maxpowerbombs", count);
        stack.func_77982_d(nbt);
    }
    
    // ---------- Upgrades ----------
    
	@Override
	public boolean applyUpgrade(ItemStack stack, String upgrade) {
		// Returns true only when the flag is newly set; a null stack or an upgrade already present
		// returns false without writing.
		if (stack == null) {
            return false;
        }
		NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) {
        	nbt = new NBTTagCompound();
            stack.func_77982_d(nbt);
        }
        if (nbt.func_74767_n(upgrade)) {
            return false;
        }
        nbt.func_74757_a(upgrade, true);
        stack.func_77982_d(nbt);
        return true;
	}

	@Override
	public void removeUpgrade(ItemStack stack, String upgrade) {
		// Stores false under the key rather than deleting it, so hasUpgrade reports false
		// afterwards; a null stack is ignored.
		if (stack == null) {
            return;
        }
		NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) {
        	nbt = new NBTTagCompound();
            stack.func_77982_d(nbt);
        }
        nbt.func_74757_a(upgrade, false);
        stack.func_77982_d(nbt);
	}

	@Override
	public boolean hasUpgrade(ItemStack stack, String upgrade) {
		// A null stack or one without a compound has no upgrades; unlike the setters, this never
		// attaches a compound.
		if (stack == null) {
            return false;
        }
		NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) {
            return false;
        }
        return nbt.func_74767_n(upgrade);
	}
	
	// Other
	
	@Override
	public EnumRarity func_77613_e(ItemStack stack) {
		return EnumRarity.rare;
	}
	
	/**
	 * Sets the power beam and charge beam entries in the player's MC3DataPlayer and awards the
	 * power beam achievement.
	 */
	@Override
	public void func_77622_d(ItemStack stack, World world, EntityPlayer player) {
		// Data Handling
        MC3DataPlayer data = MC3DataPlayer.get(player);
        data.setEntry("inventory.beams.power", true);
        data.setEntry("inventory.upgrades.chargebeam", true);
        
		// Achievement
        player.func_71064_a(Achievements.powerbeam, 1);
	}
	
    /**
     * These three hooks return true on every call, so under Forge's item hooks the beam's default
     * block breaking, swing and entity attack handling do not go ahead.
     */
    @Override
    public boolean onBlockStartBreak(ItemStack itemstack, int X, int Y, int Z, EntityPlayer player) {
        return true;
    }

    @Override
    public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack) {
        return true;
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
        return true;
    }
}
