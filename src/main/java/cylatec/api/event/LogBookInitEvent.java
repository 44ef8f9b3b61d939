package cylatec.api.event;

import java.util.LinkedHashMap;

import cpw.mods.fml.common.eventhandler.Event;

/**
 * Posted when the log book's entry tree is built; listeners may add categories and entries to map
 * (inner maps are categories, String leaves are the entries' text paths).
 */
public class LogBookInitEvent extends Event
{
	/**
	 * The map passed in, not a copy; being a LinkedHashMap, it keeps insertion order.
	 */
	public final LinkedHashMap<String, Object> map;
	
	public LogBookInitEvent(LinkedHashMap<String, Object> map)
	{
		this.map = map;
	}
}
