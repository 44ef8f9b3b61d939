/*
 * A core loading plugin that only names its two class transformers; it supplies no mod container,
 * setup class, data handling or access transformer.
 */
package cylatec.asm;

import java.util.Map;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The loading plugin FML finds before the game's classes load; it names the two transformers.
 */
public class MC3ASMCorePlugin implements IFMLLoadingPlugin
{
	public static Logger logger = LogManager.getLogger("MC3 ASM");
	
	@Override
	public String[] getASMTransformerClass()
	{
		// Both transformers are given by class name, the common one before the client one.
		return new String[] {MC3ASMCommon.class.getName(), MC3ASMClient.class.getName()};
	}
	
	@Override
	public String getModContainerClass()
	{
		return null;
	}
	
	@Override
	public String getSetupClass()
	{
		return null;
	}
	
	@Override
	public void injectData(Map<String, Object> data)
	{
	}
	
	@Override
	public String getAccessTransformerClass()
	{
		return null;
	}
}
