// Stand-in for FML's FMLInitializationEvent (the mod loader), not FML itself.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent
{
}
