// Stand-in for Thaumcraft's ConfigItems (another mod's API), not Thaumcraft's code: Thaumcraft's
// items the mod's recipes use.
package thaumcraft.common.config;

import net.minecraft.item.Item;

public class ConfigItems
{
	public static Item itemThaumometer = new Item().func_77655_b("Thaumometer");
}
