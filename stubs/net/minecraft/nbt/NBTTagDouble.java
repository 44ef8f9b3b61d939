// Stand-in for the game's NBTTagDouble (Minecraft), not the game's code.
package net.minecraft.nbt;

public class NBTTagDouble extends NBTBase.Value
{
	public NBTTagDouble(double value)
	{
		super((byte) 6, value);
	}
}
