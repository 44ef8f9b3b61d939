package cylatec.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import cylatec.Main;
import cylatec.networking.MetroidRespawnPacket;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ResourceLocation;

/**
 * The credits a player who has won sees (MetroidWinGamePacket). The text,
 * mc3:texts/credits<branch>.txt, rolls up one pixel a tick; when it has passed, or on Escape, the
 * screen closes and asks the server to respawn the player (MetroidRespawnPacket), as the game's
 * own credits do.
 */
@SideOnly(Side.CLIENT)
public class GuiCredits extends GuiScreen
{
	/**
	 * Which credits roll, 0 to 2; ClientUtil picks their music by it.
	 */
	public int branch;
	private List<String> lines;
	private int ticks;
	
	public GuiCredits(int branch)
	{
		this.branch = branch;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void func_73866_w_()
	{
		if(lines != null)
			return;
		lines = new ArrayList<String>();
		try
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(field_146297_k.func_110442_L().func_110536_a(new ResourceLocation("mc3", "texts/credits" + branch + ".txt")).func_110527_b(), "UTF-8"));
			try
			{
				String line;
				while((line = reader.readLine()) != null)
					lines.addAll(field_146289_q.func_78271_c(line, 256));
			}
			finally
			{
				reader.close();
			}
		}
		catch(IOException e)
		{
			Main.logger.warn("No credits text for branch " + branch + ": " + e);
		}
	}
	
	/**
	 * Lines are 12 pixels apart; the roll ends when the last one has left the top of the screen.
	 */
	@Override
	public void func_73876_c()
	{
		if(++ticks > lines.size() * 12 + field_146295_m)
			finish();
	}
	
	@Override
	protected void func_73869_a(char c, int key)
	{
		if(key == 1)
			finish();
	}
	
	private void finish()
	{
		Main.network.sendToServer(new MetroidRespawnPacket());
		field_146297_k.func_147108_a(null);
	}
}
