// Stand-in for the game's NBTTagList (Minecraft), not the game's code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase
{
	private final List<NBTBase> tags = new ArrayList<NBTBase>();
	private byte type;

	@Override
	public byte func_74732_a()
	{
		return 9;
	}

	/** appendTag: only tags of the list's element type are kept */
	public void func_74742_a(NBTBase tag)
	{
		// A tag of another type is dropped silently here, while the game logs a warning before
		// dropping it.
		if (tags.isEmpty()) type = tag.func_74732_a();
		else if (type != tag.func_74732_a()) return;
		tags.add(tag);
	}

	/** getCompoundTagAt */
	public NBTTagCompound func_150305_b(int index)
	{
		NBTBase tag = index >= 0 && index < tags.size() ? tags.get(index) : null;
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	/** func_150309_d getDoubleAt */
	public double func_150309_d(int index)
	{
		NBTBase tag = index >= 0 && index < tags.size() ? tags.get(index) : null;
		return tag instanceof Value && type == 6 ? (Double) ((Value) tag).value : 0;
	}

	/** getFloatAt */
	public float func_150308_e(int index)
	{
		NBTBase tag = index >= 0 && index < tags.size() ? tags.get(index) : null;
		return tag instanceof Value && type == 5 ? (Float) ((Value) tag).value : 0;
	}

	/** tagCount */
	public int func_74745_c()
	{
		return tags.size();
	}

	/** getTagType */
	public int func_150303_d()
	{
		return type;
	}

	@Override
	public NBTBase func_74737_b()
	{
		NBTTagList copy = new NBTTagList();
		copy.type = type;
		for (NBTBase tag : tags) copy.tags.add(tag.func_74737_b());
		return copy;
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeByte(tags.isEmpty() ? 0 : type);
		out.writeInt(tags.size());
		for (NBTBase tag : tags) tag.write(out);
	}

	void readBody(DataInput in) throws IOException
	{
		tags.clear();
		type = in.readByte();
		int n = in.readInt();
		for (int i = 0; i < n; i++) tags.add(read(type, in));
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagList && tags.equals(((NBTTagList) o).tags);
	}

	@Override
	public int hashCode()
	{
		return tags.hashCode();
	}

	@Override
	public String toString()
	{
		// Prints the plain list form, unlike the game, which puts each element's index and a colon
		// before it.
		return tags.toString();
	}
}
