// Stand-in for the game's NBTTagCompound (Minecraft), not the game's code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase
{
	/**
	 * Keys keep insertion order, so write and toString follow it, while the game's compound uses a
	 * HashMap, whose order is unspecified.
	 */
	private final Map<String, NBTBase> tags = new LinkedHashMap<String, NBTBase>();

	@Override
	public byte func_74732_a()
	{
		return 10;
	}

	/** setTag */
	public void func_74782_a(String key, NBTBase tag)
	{
		tags.put(key, tag);
	}

	/** setByte */
	public void func_74774_a(String key, byte value)
	{
		tags.put(key, new Value((byte) 1, value));
	}

	/** setShort */
	public void func_74777_a(String key, short value)
	{
		tags.put(key, new Value((byte) 2, value));
	}

	/** setInteger */
	public void func_74768_a(String key, int value)
	{
		tags.put(key, new Value((byte) 3, value));
	}

	/** setLong */
	public void func_74772_a(String key, long value)
	{
		tags.put(key, new Value((byte) 4, value));
	}

	/** setFloat */
	public void func_74776_a(String key, float value)
	{
		tags.put(key, new Value((byte) 5, value));
	}

	/** setDouble */
	public void func_74780_a(String key, double value)
	{
		tags.put(key, new Value((byte) 6, value));
	}

	/** setString */
	public void func_74778_a(String key, String value)
	{
		tags.put(key, new Value((byte) 8, value));
	}

	/** setIntArray */
	public void func_74783_a(String key, int[] value)
	{
		tags.put(key, new Value((byte) 11, value));
	}

	/** setBoolean */
	public void func_74757_a(String key, boolean value)
	{
		func_74774_a(key, (byte) (value ? 1 : 0));
	}

	/** getTag: null when absent */
	public NBTBase func_74781_a(String key)
	{
		return tags.get(key);
	}

	/** hasKey */
	public boolean func_74764_b(String key)
	{
		return tags.containsKey(key);
	}

	/** hasKey with a type; 99 means any number */
	public boolean func_150297_b(String key, int type)
	{
		NBTBase tag = tags.get(key);
		if (tag == null) return false;
		byte id = tag.func_74732_a();
		return id == type || type == 99 && id >= 1 && id <= 6;
	}

	private Number number(String key)
	{
		NBTBase tag = tags.get(key);
		return tag instanceof Value && ((Value) tag).value instanceof Number ? (Number) ((Value) tag).value : 0;
	}

	/** getByte */
	public byte func_74771_c(String key)
	{
		return number(key).byteValue();
	}

	/** getShort */
	public short func_74765_d(String key)
	{
		return number(key).shortValue();
	}

	/** getInteger */
	public int func_74762_e(String key)
	{
		return number(key).intValue();
	}

	/** getLong */
	public long func_74763_f(String key)
	{
		return number(key).longValue();
	}

	/** getFloat */
	public float func_74760_g(String key)
	{
		return number(key).floatValue();
	}

	/** getDouble */
	public double func_74769_h(String key)
	{
		return number(key).doubleValue();
	}

	/** getString: "" when absent */
	public String func_74779_i(String key)
	{
		NBTBase tag = tags.get(key);
		return tag instanceof Value && ((Value) tag).value instanceof String ? (String) ((Value) tag).value : "";
	}

	/** getIntArray: empty when absent */
	public int[] func_74759_k(String key)
	{
		NBTBase tag = tags.get(key);
		return tag instanceof Value && ((Value) tag).value instanceof int[] ? (int[]) ((Value) tag).value : new int[0];
	}

	/** getCompoundTag: a new empty compound when absent */
	public NBTTagCompound func_74775_l(String key)
	{
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	/** getTagList: a new empty list when absent or of another element type */
	public NBTTagList func_150295_c(String key, int type)
	{
		NBTBase tag = tags.get(key);
		if (tag instanceof NBTTagList)
		{
			NBTTagList list = (NBTTagList) tag;
			if (list.func_74745_c() == 0 || list.func_150303_d() == type) return list;
		}
		return new NBTTagList();
	}

	/** getBoolean */
	public boolean func_74767_n(String key)
	{
		return func_74771_c(key) != 0;
	}

	@Override
	public NBTBase func_74737_b()
	{
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> e : tags.entrySet())
		{
			copy.tags.put(e.getKey(), e.getValue().func_74737_b());
		}
		return copy;
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		for (Map.Entry<String, NBTBase> e : tags.entrySet())
		{
			out.writeByte(e.getValue().func_74732_a());
			out.writeUTF(e.getKey());
			e.getValue().write(out);
		}
		out.writeByte(0);
	}

	void readBody(DataInput in) throws IOException
	{
		tags.clear();
		byte id;
		while ((id = in.readByte()) != 0)
		{
			String key = in.readUTF();
			tags.put(key, read(id, in));
		}
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagCompound && tags.equals(((NBTTagCompound) o).tags);
	}

	@Override
	public int hashCode()
	{
		return tags.hashCode();
	}

	@Override
	public String toString()
	{
		// Entries are joined with no trailing comma, unlike the game's, which ends every entry
		// with a comma.
		StringBuilder s = new StringBuilder("{");
		for (Map.Entry<String, NBTBase> e : tags.entrySet())
		{
			if (s.length() > 1) s.append(',');
			s.append(e.getKey()).append(':').append(e.getValue());
		}
		return s.append('}').toString();
	}
}
