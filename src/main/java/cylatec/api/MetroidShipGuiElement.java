package cylatec.api;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;

/**
 * A place the ship screen offers (a galaxy, a planet...). Elements are reached by their index in
 * MetroidGalaxyRegistry, which the travel and payload messages carry.
 */
public interface MetroidShipGuiElement
{
	/** The translation key of the element's name, shown by the ship screen. */
	@SideOnly(Side.CLIENT)
	String getName();
	
	/** Whether the client's player is at this element now; the ship screen opens at the first. */
	@SideOnly(Side.CLIENT)
	boolean playerHere();
	
	/** Moves the player to this element on the server; false when it cannot. */
	boolean travel(EntityPlayerMP player);
	
	/** Data an element's own button sent from the ship screen, on the server. */
	void onPayload(EntityPlayerMP player, NBTTagCompound data);
}
