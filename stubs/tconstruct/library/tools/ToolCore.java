// Stand-in for TConstruct's API ToolCore (another mod's API), not TConstruct's code: a modular tool;
// its parts' material ids are in the stack's "InfiTool" tag (Head, Handle, Accessory, Extra).
package tconstruct.library.tools;

import net.minecraft.item.Item;

public class ToolCore extends Item
{
}
