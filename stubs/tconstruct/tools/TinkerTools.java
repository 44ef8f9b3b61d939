// Stand-in for TConstruct's TinkerTools (another mod's API), not TConstruct's code: the cleaver and
// the crafting materials item (damage 8: a necrotic bone).
package tconstruct.tools;

import net.minecraft.item.Item;

import tconstruct.library.tools.ToolCore;

public class TinkerTools
{
	public static ToolCore cleaver = new ToolCore();
	public static Item materials = new Item();
}
