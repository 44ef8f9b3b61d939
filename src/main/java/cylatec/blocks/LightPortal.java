package cylatec.blocks;

/**
 * A portal that light (and annihilator) shots open; otherwise the same as the dark portal.
 */
public class LightPortal extends DarkPortal
{
	/**
	 * Only the texture name differs from DarkPortal here.
	 */
	public LightPortal()
	{
		super("mc3:lightportal");
	}
}
