// Stand-in for TConstruct's API DynamicToolPart (another mod's API), not TConstruct's code: a tool
// part whose damage value is its material id.
package tconstruct.library.tools;

import net.minecraft.item.Item;

public class DynamicToolPart extends Item
{
}
