// Stand-in for the game's ServerData (Minecraft's server list entry), not the game's code.
package net.minecraft.client.multiplayer;

public class ServerData
{
	/** serverIP: "host:port" */
	public String field_78845_b;

	/**
	 * The name is not kept, unlike the game.
	 */
	public ServerData(String name, String address)
	{
		this.field_78845_b = address;
	}
}
