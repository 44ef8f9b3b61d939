package cylatec.compat.galacticraft;

import cylatec.Main;
import cylatec.api.MC3CommandPass;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Hooks the client patches put into Galacticraft (MC3ASMClient): the full suit is the player's air
 * and radio, so Galacticraft's oxygen overlays and its frequency module check are skipped for the
 * client's own player while he wears it.
 */
public class GalacticraftCoreCompat
{
	/** Whether Galacticraft's oxygen warning and tank overlays are left out. */
	public static boolean skipOxygenOverlay()
	{
		return suited();
	}
	
	/** Whether Galacticraft's frequency module check (sounds muffled without air) is left out. */
	public static boolean skipFrequencyModule()
	{
		return suited();
	}
	
	/**
	 * Both hooks share this test, so the suit hides both or neither.
	 */
	private static boolean suited()
	{
		// Without a player nothing is skipped.
		EntityPlayer player = Main.proxy.getPlayer();
		return player != null && MC3CommandPass.instance.wearingSuit(player);
	}
}
