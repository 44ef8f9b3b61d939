package cylatec.api;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cylatec.api.item.IItemUpgradable;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

/**
 * The beam modes. A mode's index is the beam item's damage value, and its id is the upgrade key
 * the beam stack needs for it (the power beam, index 0, needs none). The power beam shows as the
 * Plasma Beam (MP3) or the Nova Beam once the stack has those upgrades, as the fire codes do.
 */
public class BeamType extends Type
{
	/**
	 * Declared before the constants: static fields initialise in order, and each constructor adds
	 * to this list.
	 */
	private static final List<BeamType> types = new ArrayList<BeamType>();
	
	/**
	 * The declaration order sets index (POWER 0 to ANNIHILATOR 6), the damage value stored on beam
	 * stacks, so new modes go at the end.
	 */
	public static final BeamType POWER = new BeamType("powerbeam", "power");
	public static final BeamType WAVE = new BeamType("wavebeam", "wave");
	public static final BeamType ICE = new BeamType("icebeam", "ice");
	public static final BeamType PLASMA = new BeamType("plasmabeam", "plasma");
	public static final BeamType DARK = new BeamType("darkbeam", "dark");
	public static final BeamType LIGHT = new BeamType("lightbeam", "light");
	public static final BeamType ANNIHILATOR = new BeamType("annihilatorbeam", "annihilator");
	
	/** Item icons by beam name ("power", "nova", ...). */
	@SideOnly(Side.CLIENT)
	private static Map<String, IIcon> icons;
	
	/** The beam item's damage value for this mode. */
	public final int index;
	private final String id;
	private final String name;
	
	private BeamType(String id, String name)
	{
		this.index = types.size();
		this.id = id;
		this.name = name;
		types.add(this);
	}
	
	/** Null when no mode has this index. */
	public static BeamType getType(int index)
	{
		// A damage value out of range, such as 7 or -1, gives null.
		return index >= 0 && index < types.size() ? types.get(index) : null;
	}
	
	/** The mode whose upgrade key is id, or null. */
	public static BeamType getType(String id)
	{
		for (BeamType type : types)
			if (type.id.equals(id))
				return type;
		return null;
	}
	
	public static BeamType[] getTypeArray()
	{
		return types.toArray(new BeamType[types.size()]);
	}
	
	public static int getTypes()
	{
		return types.size();
	}
	
	/** The upgrade key, e.g. "wavebeam"; MetroidBeamPacket carries it. */
	public String getID()
	{
		return id;
	}
	
	/**
	 * The beam's name as this stack shows it, e.g. "wave"; for the power beam "plasmamp3" or
	 * "nova" when the stack has those upgrades (nova only together with plasmabeammp3).
	 */
	public String getID(ItemStack stack)
	{
		if (this == POWER)
		{
			// The stack's item must implement IItemUpgradable, or the cast throws.
			IItemUpgradable item = (IItemUpgradable)stack.func_77973_b();
			if (item.hasUpgrade(stack, "plasmabeammp3"))
				return item.hasUpgrade(stack, "novabeam") ? "nova" : "plasmamp3";
		}
		return name;
	}
	
	@Override
	public boolean hasUpgrade(EntityPlayer player, IItemUpgradable item, ItemStack stack)
	{
		return index == 0 || item.hasUpgrade(stack, id);
	}
	
	@Override
	public ResourceLocation getIcon(ItemStack stack)
	{
		return new ResourceLocation("mc3", "textures/gui/beams/" + getID(stack) + ".png");
	}
	
	/** The sound played when the charge is full, e.g. "mc3:wave-charge". */
	public String getSound(ItemStack stack)
	{
		return "mc3:" + getID(stack) + "-charge";
	}
	
	/** The sound looped while a full charge is held, e.g. "mc3:wave-chargeloop". */
	public String getLoopSound(ItemStack stack)
	{
		return "mc3:" + getID(stack) + "-chargeloop";
	}
	
	/**
	 * Registers the item icon of every beam name, "mc3:<name>beam" (the power beam's is the beam
	 * item's own "mc3:powerbeam").
	 */
	@SideOnly(Side.CLIENT)
	public static void registerIcons(IIconRegister register)
	{
		icons = new HashMap<String, IIcon>();
		// Lists every name getID(stack) can return. A name missing here makes getItemIcon return
		// null.
		for (String name : new String[] {"power", "plasmamp3", "nova", "wave", "ice", "plasma", "dark", "light", "annihilator"})
			icons.put(name, register.func_94245_a("mc3:" + name + "beam"));
	}
	
	@SideOnly(Side.CLIENT)
	public IIcon getItemIcon(ItemStack stack)
	{
		// icons is null until registerIcons has run.
		return icons.get(getID(stack));
	}
}
