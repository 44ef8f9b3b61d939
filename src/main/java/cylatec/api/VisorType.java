package cylatec.api;

import java.util.ArrayList;
import java.util.List;

import cylatec.api.item.IItemUpgradable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * A helmet visor. Its name is the helmet upgrade key it needs ("combat" is always present). Each
 * visor made is registered in making order; index 0 is the wheel's centre.
 */
public class VisorType extends Type
{
	private static final List<VisorType> types = new ArrayList<VisorType>();
	
	public final String name;
	/** The wheel icon; null on a dedicated server. */
	public final ResourceLocation icon;
	/** Looped while the visor is on; null for a silent visor. */
	public final ResourceLocation sound;
	
	public VisorType(String name, ResourceLocation icon, ResourceLocation sound)
	{
		this.name = name;
		this.icon = icon;
		this.sound = sound;
		// Making a VisorType registers it; its index is the count of visors made before it, so
		// make each one once.
		types.add(this);
	}
	
	/** Null when no visor has this index. */
	public static VisorType getType(int index)
	{
		// Out-of-range or negative indexes give null instead of throwing.
		return index >= 0 && index < types.size() ? types.get(index) : null;
	}
	
	public static VisorType[] getTypeArray()
	{
		// A new array each call; changing it leaves the registry as it is.
		return types.toArray(new VisorType[types.size()]);
	}
	
	public static int getTypes()
	{
		return types.size();
	}
	
	@Override
	public boolean hasUpgrade(EntityPlayer player, IItemUpgradable item, ItemStack stack)
	{
		// Asks the helmet stack by the visor's name.
		return item.hasUpgrade(stack, name);
	}
	
	@Override
	public ResourceLocation getIcon(ItemStack stack)
	{
		return icon;
	}
}
