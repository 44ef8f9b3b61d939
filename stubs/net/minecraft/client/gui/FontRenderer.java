// Stand-in for the game's FontRenderer (Minecraft's client text), not the game's code. Every
// character is 6 pixels wide (formatting codes take none); it wraps text by words and draws
// nothing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FontRenderer
{
	/** fontRandom */
	public Random field_78289_c = new Random();

	/** getStringWidth */
	public int func_78256_a(String text)
	{
		if (text == null)
			return 0;
		int width = 0;
		for (int i = 0; i < text.length(); i++)
		{
			if (text.charAt(i) == '\u00a7' && i + 1 < text.length())
				i++;
			else
				width += 6;
		}
		return width;
	}

	/** drawString: returns the x after the text */
	public int func_78276_b(String text, int x, int y, int color)
	{
		return x + func_78256_a(text);
	}

	/** drawStringWithShadow: returns the x after the text */
	public int func_78261_a(String text, int x, int y, int color)
	{
		return x + func_78256_a(text);
	}

	/** listFormattedStringToWidth: lines split at newlines, then wrapped by words to the width */
	public List func_78271_c(String text, int width)
	{
		List<String> lines = new ArrayList<String>();
		for (String paragraph : text.split("\n", -1))
		{
			String line = "";
			for (String word : paragraph.split(" ", -1))
			{
				String candidate = line.isEmpty() ? word : line + " " + word;
				if (func_78256_a(candidate) <= width || line.isEmpty())
					line = candidate;
				else
				{
					// Unlike the game, formatting codes are not carried onto the next wrapped
					// line.
					lines.add(line);
					line = word;
				}
				while (func_78256_a(line) > width && line.length() > 1)
				{
					int cut = Math.max(1, width / 6);
					lines.add(line.substring(0, cut));
					line = line.substring(cut);
				}
			}
			lines.add(line);
		}
		return lines;
	}
}
