// Stand-in for FML's ModContainer (the mod loader), not FML itself.
package cpw.mods.fml.common;

public interface ModContainer
{
	String getModId();

	String getVersion();

	Object getMod();
}
