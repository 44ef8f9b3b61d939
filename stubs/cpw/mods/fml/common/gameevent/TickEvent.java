// Stand-in for FML's TickEvent (the mod loader), not FML itself.
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;

/**
 * Holds only the phase; FML's tick events also carry type and side.
 */
public class TickEvent extends Event
{
	public enum Phase
	{
		START, END
	}

	public final Phase phase;

	public TickEvent(Phase phase)
	{
		this.phase = phase;
	}

	public static class ServerTickEvent extends TickEvent
	{
		public ServerTickEvent(Phase phase)
		{
			super(phase);
		}
	}

	public static class ClientTickEvent extends TickEvent
	{
		public ClientTickEvent(Phase phase)
		{
			super(phase);
		}
	}

	public static class RenderTickEvent extends TickEvent
	{
		public RenderTickEvent(Phase phase)
		{
			super(phase);
		}
	}
}
