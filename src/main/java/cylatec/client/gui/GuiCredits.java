package cylatec.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.Main;
import cylatec.networking.MetroidRespawnPacket;

import net.minecraft.client.gui.GuiScreen;

/**
 * The credits a player who has won sees (MetroidWinGamePacket), with their music. After as many
 * ticks as the screen is high, or on Escape, the screen closes and asks the server to respawn the
 * player (MetroidRespawnPacket), as the game's own credits do.
 */
@SideOnly(Side.CLIENT)
public class GuiCredits extends GuiScreen
{
	/**
	 * Which credits roll, 0 to 2; ClientUtil picks their music by it.
	 */
	public int branch;
	private int ticks;
	
	public GuiCredits(int branch)
	{
		this.branch = branch;
	}
	
	@Override
	public void func_73876_c()
	{
		// E.g. a screen 240 high closes at tick 241, about 12 seconds at 20 ticks a second.
		if(++ticks > field_146295_m)
			finish();
	}
	
	@Override
	protected void func_73869_a(char c, int key)
	{
		// Key code 1 is Escape.
		if(key == 1)
			finish();
	}
	
	private void finish()
	{
		// Both the timer and Escape end here, so the respawn request is always sent before the
		// screen closes.
		Main.network.sendToServer(new MetroidRespawnPacket());
		// Null closes the screen and returns to the game.
		field_146297_k.func_147108_a(null);
	}
}
