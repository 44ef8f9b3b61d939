// Stand-in for Forge's Configuration (the mod loader), not Forge's code. A small text file of
// categories holding typed properties:
//   category {
//       # comment
//       I:name=12
//       S:"name with spaces" <
//           first
//           second
//        >
//   }
// with the type letters I (integer), D (double), B (boolean), S (string). Category names are kept
// in lower case. get returns the stored property when its text fits the asked type, else it puts
// the default (with the comment) in its place.
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

/**
 * Keeps categories of typed properties in sorted maps, reads the file once when built and rewrites
 * all of it on save. get returns the held property when its text parses as the asked type, and
 * otherwise puts a new property holding the default in its place. Unlike Forge's Configuration,
 * categories here are plain maps, with no ConfigCategory objects and no getCategory.
 */
public class Configuration
{
	private static final Pattern PLAIN_NAME = Pattern.compile("[A-Za-z0-9._-]+");

	private final File file;
	private final Map<String, Map<String, Property>> categories = new TreeMap<String, Map<String, Property>>();

	public Configuration(File file)
	{
		this.file = file;
		load();
	}

	public Property get(String category, String key, int defaultValue)
	{
		return get(category, key, defaultValue, null);
	}

	public Property get(String category, String key, int defaultValue, String comment)
	{
		return get(category, key, Integer.toString(defaultValue), comment, Property.Type.INTEGER);
	}

	public Property get(String category, String key, double defaultValue, String comment)
	{
		return get(category, key, Double.toString(defaultValue), comment, Property.Type.DOUBLE);
	}

	public Property get(String category, String key, boolean defaultValue, String comment)
	{
		return get(category, key, Boolean.toString(defaultValue), comment, Property.Type.BOOLEAN);
	}

	public Property get(String category, String key, String[] defaultValues, String comment)
	{
		Map<String, Property> properties = category(category);
		Property prop = properties.get(key);
		if (prop == null || !prop.isList())
		{
			prop = new Property(key, defaultValues, Property.Type.STRING);
			properties.put(key, prop);
		}
		if (comment != null) prop.comment = comment;
		return prop;
	}

	private Property get(String category, String key, String defaultValue, String comment, Property.Type type)
	{
		Map<String, Property> properties = category(category);
		Property prop = properties.get(key);
		if (prop == null || prop.isList() || !fits(prop.getString(), type))
		{
			prop = new Property(key, defaultValue, type);
			properties.put(key, prop);
		}
		if (comment != null) prop.comment = comment;
		return prop;
	}

	private static boolean fits(String value, Property.Type type)
	{
		switch (type)
		{
			case INTEGER:
				return Property.isInt(value);
			case DOUBLE:
				return Property.isDouble(value);
			case BOOLEAN:
				return Property.isBoolean(value);
			default:
				return true;
		}
	}

	private Map<String, Property> category(String name)
	{
		String key = name.toLowerCase(Locale.ENGLISH);
		if (!categories.containsKey(key)) categories.put(key, new TreeMap<String, Property>());
		return categories.get(key);
	}

	/** Reads the file, when there is one, over what is held. */
	public void load()
	{
		if (!file.exists()) return;
		try
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
			try
			{
				Deque<String> open = new ArrayDeque<String>();
				String line;
				while ((line = reader.readLine()) != null)
				{
					line = line.trim();
					if (line.isEmpty() || line.startsWith("#")) continue;
					if (line.endsWith("{"))
					{
						String name = unquote(line.substring(0, line.length() - 1).trim());
						open.push(open.isEmpty() ? name : open.peek() + "." + name);
					}
					else if (line.equals("}")) open.pop();
					else if (line.length() > 2 && line.charAt(1) == ':' && !open.isEmpty())
					{
						Property.Type type = Property.Type.byId(line.charAt(0));
						String rest = line.substring(2);
						int nameEnd = rest.startsWith("\"") ? rest.indexOf('"', 1) + 1 : 0;
						if (rest.trim().endsWith("<") && rest.indexOf('=', nameEnd) < 0)
						{
							String name = unquote(rest.substring(0, rest.lastIndexOf('<')).trim());
							List<String> values = new ArrayList<String>();
							while ((line = reader.readLine()) != null && !line.trim().equals(">"))
							{
								values.add(line.trim());
							}
							category(open.peek()).put(name, new Property(name, values.toArray(new String[0]), type));
						}
						else
						{
							int eq = rest.indexOf('=', nameEnd);
							String name = unquote(rest.substring(0, eq).trim());
							category(open.peek()).put(name, new Property(name, rest.substring(eq + 1), type));
						}
					}
				}
			}
			finally
			{
				reader.close();
			}
		}
		catch (IOException e)
		{
			throw new RuntimeException("Cannot read " + file, e);
		}
	}

	/** Writes everything held to the file (making its folder). */
	public void save()
	{
		try
		{
			if (file.getParentFile() != null) file.getParentFile().mkdirs();
			PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8));
			try
			{
				out.println("# Configuration file");
				out.println();
				for (Map.Entry<String, Map<String, Property>> category : categories.entrySet())
				{
					out.println(quote(category.getKey()) + " {");
					boolean first = true;
					for (Property prop : category.getValue().values())
					{
						if (!first) out.println();
						first = false;
						String comment = prop.savedComment();
						if (comment != null)
						{
							for (String line : comment.split("\n"))
							{
								out.println("    # " + line);
							}
						}
						String head = "    " + prop.getType().id + ":" + quote(prop.getName());
						if (prop.isList())
						{
							out.println(head + " <");
							for (String value : prop.getStringList())
							{
								out.println("        " + value);
							}
							out.println("     >");
						}
						else out.println(head + "=" + prop.getString());
					}
					out.println("}");
					out.println();
				}
			}
			finally
			{
				out.close();
			}
		}
		catch (IOException e)
		{
			throw new RuntimeException("Cannot write " + file, e);
		}
	}

	private static String quote(String name)
	{
		return PLAIN_NAME.matcher(name).matches() ? name : "\"" + name + "\"";
	}

	private static String unquote(String name)
	{
		return name.length() >= 2 && name.startsWith("\"") && name.endsWith("\"") ? name.substring(1, name.length() - 1) : name;
	}
}
