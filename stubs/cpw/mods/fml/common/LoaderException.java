// Stand-in for FML's LoaderException (the mod loader), not FML itself: a mod's lifecycle handler
// failed.
package cpw.mods.fml.common;

public class LoaderException extends RuntimeException
{
	public LoaderException(String modId, Throwable cause)
	{
		super("Mod " + modId + " failed", cause);
	}
}
