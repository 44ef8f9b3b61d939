// Stand-in for FML's FMLPostInitializationEvent (the mod loader), not FML itself.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent
{
}
