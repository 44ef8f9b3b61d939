package cylatec.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.Main;
import cylatec.api.MetroidGalaxy;
import cylatec.api.MetroidGalaxyRegistry;
import cylatec.api.MetroidShipGuiElement;
import cylatec.networking.MetroidPlanetTravelPacket;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;

/**
 * The ship's screen: one button for each place of MetroidGalaxyRegistry, by its index, under the
 * name of the galaxy the player is in. Choosing a place asks the server to fly there
 * (MetroidPlanetTravelPacket) and closes the screen; the place the player is at cannot be chosen.
 */
@SideOnly(Side.CLIENT)
public class GuiShip extends GuiScreen
{
	private final MetroidGalaxy galaxy;
	private String title;
	
	/**
	 * galaxy is the galaxy the player is in, or null when the place he is at is no galaxy.
	 */
	public GuiShip(MetroidGalaxy galaxy)
	{
		this.galaxy = galaxy;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void func_73866_w_()
	{
		// A null galaxy leaves the title empty rather than translating a name.
		title = galaxy == null ? "" : I18n.func_135052_a(galaxy.getName());
		field_146292_n.clear();
		int count = MetroidGalaxyRegistry.registeredElements();
		for(int i = 0; i < count; i++)
		{
			// Button ids are the registry indexes, so the id pressed is the place index sent to
			// the server.
			MetroidShipGuiElement element = MetroidGalaxyRegistry.getElement(i);
			// Buttons stack 24 pixels apart from y 30 in a 200 wide centred column: place 2 sits
			// at y 78.
			GuiButton button = new GuiButton(i, field_146294_l / 2 - 100, 30 + i * 24, I18n.func_135052_a(element.getName()));
			// The place the player is at is greyed out, so he cannot fly to where he already is.
			button.field_146124_l = !element.playerHere();
			field_146292_n.add(button);
		}
		// The cancel button's id follows the places' indexes.
		field_146292_n.add(new GuiButton(count, field_146294_l / 2 - 100, 30 + count * 24, I18n.func_135052_a("gui.cancel")));
	}
	
	@Override
	protected void func_146284_a(GuiButton button)
	{
		// Ids below the count are places; the cancel button's id equals the count, so it only
		// closes the screen.
		if(button.field_146127_k < MetroidGalaxyRegistry.registeredElements())
			Main.network.sendToServer(new MetroidPlanetTravelPacket(button.field_146127_k));
		// The screen closes whichever button was pressed.
		field_146297_k.func_147108_a(null);
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		func_146276_q_();
		func_73732_a(field_146289_q, title, field_146294_l / 2, 10, 16777215);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
	
	/**
	 * The world goes on while the ship's screen is open.
	 */
	@Override
	public boolean func_73868_f()
	{
		return false;
	}
}
