// Stand-in for the game's NBTBase (Minecraft), not the game's code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

/**
 * A tag: compounds and lists are their own classes, every other type is a {@link Value} that
 * keeps its type id and a plain Java value (Byte, Short, Integer, Long, Float, Double, byte[],
 * String, int[]).
 */
public abstract class NBTBase
{
	/** getId */
	public abstract byte func_74732_a();

	/** copy */
	public abstract NBTBase func_74737_b();

	abstract void write(DataOutput out) throws IOException;

	static NBTBase read(byte id, DataInput in) throws IOException
	{
		switch (id)
		{
			case 1: return new Value(id, in.readByte());
			case 2: return new Value(id, in.readShort());
			case 3: return new Value(id, in.readInt());
			case 4: return new Value(id, in.readLong());
			case 5: return new NBTTagFloat(in.readFloat());
			case 6: return new NBTTagDouble(in.readDouble());
			case 7:
				byte[] bytes = new byte[in.readInt()];
				in.readFully(bytes);
				return new Value(id, bytes);
			case 8: return new Value(id, in.readUTF());
			case 9:
				NBTTagList list = new NBTTagList();
				list.readBody(in);
				return list;
			// Reading has no nesting-depth limit, unlike the game, which throws past a depth of
			// 512.
			case 10:
				NBTTagCompound compound = new NBTTagCompound();
				compound.readBody(in);
				return compound;
			case 11:
				int[] ints = new int[in.readInt()];
				for (int i = 0; i < ints.length; i++) ints[i] = in.readInt();
				return new Value(id, ints);
			default: throw new IOException("Unknown tag type " + id);
		}
	}

	static class Value extends NBTBase
	{
		final byte id;
		final Object value;

		Value(byte id, Object value)
		{
			this.id = id;
			this.value = value;
		}

		@Override
		public byte func_74732_a()
		{
			return id;
		}

		@Override
		public NBTBase func_74737_b()
		{
			if (value instanceof byte[]) return new Value(id, ((byte[]) value).clone());
			if (value instanceof int[]) return new Value(id, ((int[]) value).clone());
			// Numbers and strings return this same tag, while the game's copy makes a new tag.
			return this;
		}

		@Override
		void write(DataOutput out) throws IOException
		{
			switch (id)
			{
				case 1: out.writeByte((Byte) value); break;
				case 2: out.writeShort((Short) value); break;
				case 3: out.writeInt((Integer) value); break;
				case 4: out.writeLong((Long) value); break;
				case 5: out.writeFloat((Float) value); break;
				case 6: out.writeDouble((Double) value); break;
				case 7:
					out.writeInt(((byte[]) value).length);
					out.write((byte[]) value);
					break;
				case 8: out.writeUTF((String) value); break;
				default:
					int[] ints = (int[]) value;
					out.writeInt(ints.length);
					for (int i : ints) out.writeInt(i);
			}
		}

		@Override
		public boolean equals(Object o)
		{
			return o instanceof Value && ((Value) o).id == id && Objects.deepEquals(value, ((Value) o).value);
		}

		@Override
		public int hashCode()
		{
			return Arrays.deepHashCode(new Object[] {value});
		}

		@Override
		public String toString()
		{
			if (value instanceof byte[]) return Arrays.toString((byte[]) value);
			if (value instanceof int[]) return Arrays.toString((int[]) value);
			// No type letter follows numbers, unlike the game's b, s, L, f or d suffixes.
			return value instanceof String ? "\"" + value + "\"" : String.valueOf(value);
		}
	}
}
