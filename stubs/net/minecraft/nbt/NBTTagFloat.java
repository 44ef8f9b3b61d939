// Stand-in for the game's NBTTagFloat (Minecraft), not the game's code.
package net.minecraft.nbt;

public class NBTTagFloat extends NBTBase.Value
{
	public NBTTagFloat(float value)
	{
		super((byte) 5, value);
	}
}
