// Stand-in for TConstruct's API ToolMaterial (another mod's API), not TConstruct's code: a tool
// material (the stand-in keeps its name).
package tconstruct.library.tools;

public class ToolMaterial
{
	private final String materialName;

	public ToolMaterial(String name, String localizationString, int level, int durability, int speed, int damage, float handle, int reinforced, float stonebound, String style, int primaryColor)
	{
		// This stub keeps only the name, unlike TConstruct, which keeps every stat.
		this.materialName = name;
	}

	public String name()
	{
		return materialName;
	}
}
