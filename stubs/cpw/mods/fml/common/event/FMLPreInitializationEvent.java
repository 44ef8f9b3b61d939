// Stand-in for FML's FMLPreInitializationEvent (the mod loader), not FML itself. Made per mod.
package cpw.mods.fml.common.event;

import java.io.File;

import cpw.mods.fml.common.ModContainer;

public class FMLPreInitializationEvent
{
	private final ModContainer mod;
	private final File configDir;

	public FMLPreInitializationEvent(ModContainer mod, File configDir)
	{
		this.mod = mod;
		this.configDir = configDir;
	}

	/** The config folder of the run folder. */
	public File getModConfigurationDirectory()
	{
		return configDir;
	}

	/** config/&lt;modid&gt;.cfg in the run folder. */
	public File getSuggestedConfigurationFile()
	{
		return new File(configDir, mod.getModId() + ".cfg");
	}
}
