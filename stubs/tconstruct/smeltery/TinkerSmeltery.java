// Stand-in for TConstruct's TinkerSmeltery (another mod's API), not TConstruct's code: the metal
// cast item and the molten metals the mod casts with.
package tconstruct.smeltery;

import net.minecraft.item.Item;
import net.minecraftforge.fluids.Fluid;

import tconstruct.library.util.IPattern;

public class TinkerSmeltery
{
	/** Damage 0: the ingot cast. */
	public static Item metalPattern = new MetalPattern();
	public static Fluid moltenIronFluid = new Fluid("iron.molten");
	public static Fluid moltenGoldFluid = new Fluid("gold.molten");
	public static Fluid moltenAlubrassFluid = new Fluid("aluminumbrass.molten");

	public static class MetalPattern extends Item implements IPattern
	{
	}
}
