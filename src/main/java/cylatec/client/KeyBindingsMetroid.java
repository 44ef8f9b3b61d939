/*
 * Holds the mod's six key bindings in static fields that stay null until init runs, so init has to
 * run before anything reads them.
 */
package cylatec.client;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;

/**
 * The mod's own keys, read by KeyBindingHandlerMetroid and MetroidTickHandler. They are made and
 * registered once, by init.
 */
@SideOnly(Side.CLIENT)
public class KeyBindingsMetroid
{
	public static KeyBinding hypermode;
	public static KeyBinding missile;
	public static KeyBinding logBook;
	public static KeyBinding morphball;
	public static KeyBinding lockon;
	/**
	 * Held to open the visor wheel.
	 */
	public static KeyBinding visorswitch;
	
	/**
	 * The key codes here are only defaults; a player can rebind them in the controls screen, so
	 * code should read the bindings, not these codes.
	 */
	public static void init()
	{
		hypermode = register("key.mc3.hypermode", Keyboard.KEY_H);
		missile = register("key.mc3.missile", Keyboard.KEY_F);
		logBook = register("key.mc3.logbook", Keyboard.KEY_L);
		morphball = register("key.mc3.morphball", Keyboard.KEY_C);
		lockon = register("key.mc3.lockon", Keyboard.KEY_R);
		visorswitch = register("key.mc3.visorswitch", Keyboard.KEY_V);
	}
	
	/**
	 * Every binding goes into the one category key.categories.mc3, and registering it through
	 * Forge lists it among the game's bindings so it can be rebound and saved.
	 */
	private static KeyBinding register(String name, int key)
	{
		KeyBinding binding = new KeyBinding(name, key, "key.categories.mc3");
		ClientRegistry.registerKeyBinding(binding);
		return binding;
	}
}
