package cylatec.api.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

import cylatec.api.VisorType;

/**
 * Posted on the client when the player's visor changes; cancelling it keeps the old visor.
 */
@Cancelable
public class VisorChangedEvent extends Event
{
	/**
	 * The visor being switched to, not the one being left.
	 */
	public final VisorType visor;
	
	public VisorChangedEvent(VisorType visor, VisorType prevVisor)
	{
		this.visor = visor;
	}
}
