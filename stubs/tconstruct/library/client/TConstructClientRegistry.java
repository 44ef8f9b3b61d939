// Stand-in for TConstruct's API TConstructClientRegistry (another mod's API), not TConstruct's code:
// which texture domain and name each material's tools are drawn with.
package tconstruct.library.client;

import java.util.HashMap;
import java.util.Map;

public class TConstructClientRegistry
{
	/** Per material id: domain and render name ("tinker:phazon"). */
	public static final Map<Integer, String> materialRenderMappings = new HashMap<Integer, String>();

	public static void addMaterialRenderMapping(int materialID, String domain, String renderName, boolean useDefaultFolder)
	{
		// This stub ignores useDefaultFolder, unlike TConstruct, which uses it to pick the texture
		// path.
		materialRenderMappings.put(materialID, domain + ":" + renderName);
	}
}
