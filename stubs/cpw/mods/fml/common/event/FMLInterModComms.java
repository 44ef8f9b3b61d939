// Stand-in for FML's FMLInterModComms (the mod loader), not FML itself. Messages sent to another
// mod are kept per receiving mod id, in order, so they can be read back.
package cpw.mods.fml.common.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FMLInterModComms
{
	private static final Map<String, List<IMCMessage>> queues = new HashMap<String, List<IMCMessage>>();

	public static class IMCMessage
	{
		public final String key;
		private final String value;

		IMCMessage(String key, String value)
		{
			this.key = key;
			this.value = value;
		}

		public String getStringValue()
		{
			return value;
		}
	}

	public static boolean sendMessage(String modId, String key, String value)
	{
		if (!queues.containsKey(modId)) queues.put(modId, new ArrayList<IMCMessage>());
		queues.get(modId).add(new IMCMessage(key, value));
		return true;
	}

	/** Stand-in: the messages sent so far to the mod with that id. */
	public static List<IMCMessage> messagesFor(String modId)
	{
		return queues.containsKey(modId) ? queues.get(modId) : new ArrayList<IMCMessage>();
	}
}
