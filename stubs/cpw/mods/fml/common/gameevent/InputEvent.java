// Stand-in for FML's InputEvent (the mod loader), not FML itself. The client posts these after
// reading the keyboard.
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;

public class InputEvent extends Event
{
	public static class KeyInputEvent extends InputEvent
	{
	}
}
