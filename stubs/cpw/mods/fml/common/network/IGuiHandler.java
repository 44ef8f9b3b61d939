// Stand-in for FML's IGuiHandler (the mod loader), not FML itself.
package cpw.mods.fml.common.network;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public interface IGuiHandler
{
	/** The Container for the server. */
	Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z);

	/** The GuiScreen for the client. */
	Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z);
}
