// Stand-in for the game's I18n (Minecraft's client translations), not the game's code. It
// formats from a plain key -> text map that LanguageManager fills from the lang files; a missing
// key is returned as it is.
package net.minecraft.client.resources;

import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

public class I18n
{
	static final Map<String, String> translations = new HashMap<String, String>();

	/** format */
	public static String func_135052_a(String key, Object... args)
	{
		String text = translations.get(key);
		if (text == null)
			return key;
		try
		{
			return String.format(text, args);
		}
		catch (IllegalFormatException e)
		{
			return "Format error: " + text;
		}
	}
}
