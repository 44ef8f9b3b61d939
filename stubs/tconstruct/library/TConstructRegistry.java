// Stand-in for TConstruct's API TConstructRegistry (another mod's API), not TConstruct's code. Tool,
// bow and arrow materials by id, the materials every tool part is made in, and the two casting
// registries; all keep what is registered.
package tconstruct.library;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tconstruct.library.crafting.LiquidCasting;
import tconstruct.library.tools.ToolMaterial;

public class TConstructRegistry
{
	public static final Map<Integer, ToolMaterial> toolMaterials = new HashMap<Integer, ToolMaterial>();
	public static final List<Integer> defaultToolPartMaterials = new ArrayList<Integer>();
	/** Per material: draw speed, maximum flight speed. */
	public static final Map<Integer, float[]> bowMaterials = new HashMap<Integer, float[]>();
	/** Per material: mass, break chance. */
	public static final Map<Integer, float[]> arrowMaterials = new HashMap<Integer, float[]>();
	private static final LiquidCasting tableCasting = new LiquidCasting(), basinCasting = new LiquidCasting();

	public static LiquidCasting getTableCasting()
	{
		return tableCasting;
	}

	public static LiquidCasting getBasinCasting()
	{
		return basinCasting;
	}

	public static void addtoolMaterial(int materialID, ToolMaterial material)
	{
		// A taken id is overwritten silently in this stub, unlike TConstruct, which throws
		// IllegalArgumentException.
		toolMaterials.put(materialID, material);
	}

	public static void addDefaultToolPartMaterial(int materialID)
	{
		defaultToolPartMaterials.add(materialID);
	}

	public static void addBowMaterial(int materialID, int drawspeed, float maxSpeed)
	{
		bowMaterials.put(materialID, new float[] {drawspeed, maxSpeed});
	}

	public static void addArrowMaterial(int materialID, float mass, float breakChance)
	{
		arrowMaterials.put(materialID, new float[] {mass, breakChance});
	}
}
