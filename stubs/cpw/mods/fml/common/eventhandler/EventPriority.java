// Stand-in for FML's EventPriority (the mod loader), not FML itself. Handlers run in this order.
package cpw.mods.fml.common.eventhandler;

public enum EventPriority
{
	HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
