// Stand-in for the game's KeyBinding (Minecraft's client input), not the game's code. Every
// binding is kept in a registry by key code; the pressed state and the count of presses are set
// by the harness or a test through setKeyBindState and onTick, as the game's input loop does.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding
{
	private static final List<KeyBinding> keybindArray = new ArrayList<KeyBinding>();

	private final int keyCode;
	private boolean pressed;
	private int pressTime;

	public KeyBinding(String description, int keyCode, String category)
	{
		this.keyCode = keyCode;
		keybindArray.add(this);
	}

	/** onTick: one press of every binding on this key. */
	public static void func_74507_a(int keyCode)
	{
		for (KeyBinding binding : keybindArray)
			if (binding.keyCode == keyCode)
				binding.pressTime++;
	}

	/** setKeyBindState: held down or released. */
	public static void func_74510_a(int keyCode, boolean pressed)
	{
		for (KeyBinding binding : keybindArray)
			if (binding.keyCode == keyCode)
				binding.pressed = pressed;
	}

	/** getIsKeyPressed */
	public boolean func_151470_d()
	{
		return pressed;
	}

	/** isPressed: takes one pending press. */
	public boolean func_151468_f()
	{
		if (pressTime == 0)
			return false;
		pressTime--;
		return true;
	}

	/** getKeyCode */
	public int func_151463_i()
	{
		return keyCode;
	}
}
