// Stand-in for Forge's Property (the mod loader), not Forge's code. One configuration value (or
// list of values), kept as text with its type and comment.
package net.minecraftforge.common.config;

/**
 * Keeps one value, or a list, as text with its type letter. getInt, getDouble and getBoolean parse
 * that text on each call and return the passed default when it does not parse. Unlike Forge's
 * Property, it keeps no default value and no changed flag.
 */
public class Property
{
	public enum Type
	{
		STRING('S'), INTEGER('I'), BOOLEAN('B'), DOUBLE('D');

		final char id;

		Type(char id)
		{
			this.id = id;
		}

		static Type byId(char id)
		{
			for (Type type : values())
			{
				if (type.id == id) return type;
			}
			return STRING;
		}
	}

	private final String name;
	private final Type type;
	private final boolean isList;
	private String value;
	private String[] values;
	public String comment;
	private String minValue;
	private String maxValue;

	public Property(String name, String value, Type type)
	{
		this.name = name;
		this.type = type;
		this.value = value;
		isList = false;
	}

	public Property(String name, String[] values, Type type)
	{
		this.name = name;
		this.type = type;
		this.values = values.clone();
		isList = true;
	}

	public String getName()
	{
		return name;
	}

	public Type getType()
	{
		return type;
	}

	public boolean isList()
	{
		return isList;
	}

	public String getString()
	{
		return value;
	}

	public int getInt(int _default)
	{
		return parseInt(value, _default);
	}

	public double getDouble(double _default)
	{
		return parseDouble(value, _default);
	}

	public boolean getBoolean(boolean _default)
	{
		return isBoolean(value) ? Boolean.parseBoolean(value) : _default;
	}

	public String[] getStringList()
	{
		return values;
	}

	public Property setMinValue(int min)
	{
		minValue = Integer.toString(min);
		return this;
	}

	public Property setMaxValue(int max)
	{
		maxValue = Integer.toString(max);
		return this;
	}

	public Property setMinValue(double min)
	{
		minValue = Double.toString(min);
		return this;
	}

	public Property setMaxValue(double max)
	{
		maxValue = Double.toString(max);
		return this;
	}

	public void set(String value)
	{
		this.value = value;
	}

	public void set(int value)
	{
		set(Integer.toString(value));
	}

	public void set(boolean value)
	{
		set(Boolean.toString(value));
	}

	public void set(double value)
	{
		set(Double.toString(value));
	}

	/** The comment as saved: with the range when one was set. */
	String savedComment()
	{
		if (minValue == null && maxValue == null) return comment;
		return (comment == null ? "" : comment + " ") + "[range: " + minValue + " ~ " + maxValue + "]";
	}

	static boolean isInt(String s)
	{
		try
		{
			Integer.parseInt(s.trim());
			return true;
		}
		catch (RuntimeException e)
		{
			return false;
		}
	}

	static boolean isDouble(String s)
	{
		try
		{
			Double.parseDouble(s.trim());
			return true;
		}
		catch (RuntimeException e)
		{
			return false;
		}
	}

	static boolean isBoolean(String s)
	{
		return "true".equalsIgnoreCase(s) || "false".equalsIgnoreCase(s);
	}

	private static int parseInt(String s, int _default)
	{
		return isInt(s) ? Integer.parseInt(s.trim()) : _default;
	}

	private static double parseDouble(String s, double _default)
	{
		return isDouble(s) ? Double.parseDouble(s.trim()) : _default;
	}
}
