// Stand-in for the game's GameSettings (Minecraft's client options), not the game's code. It holds
// the key bindings (with the game's default keys) and the options the mod reads.
package net.minecraft.client.settings;

public class GameSettings
{
	/** keyBindAttack (left mouse button) */
	public KeyBinding field_74312_F = new KeyBinding("key.attack", -100, "key.categories.gameplay");
	/** keyBindUseItem (right mouse button) */
	public KeyBinding field_74313_G = new KeyBinding("key.use", -99, "key.categories.gameplay");
	/** keyBindJump (space) */
	public KeyBinding field_74314_A = new KeyBinding("key.jump", 57, "key.categories.movement");
	/** keyBindings: all of them, mods' bindings added by ClientRegistry */
	public KeyBinding[] field_74324_K = new KeyBinding[] {field_74312_F, field_74313_G, field_74314_A};
	/** hideGUI */
	public boolean field_74319_N;
	/** language */
	public String field_74363_ab = "en_US";
}
