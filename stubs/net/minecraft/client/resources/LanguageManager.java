// Stand-in for the game's LanguageManager (Minecraft's client translations), not the game's code.
// On each resource reload it reads lang/<language>.lang ("key=text" lines) of every domain into
// I18n's map.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

public class LanguageManager implements IResourceManagerReloadListener
{
	private final GameSettings settings;

	public LanguageManager(GameSettings settings)
	{
		this.settings = settings;
	}

	@Override
	public void func_110549_a(IResourceManager manager)
	{
		I18n.translations.clear();
		for (String domain : manager.func_135055_a())
		{
			try
			{
				// The game also reads en_US first as a fallback, and this stub does not.
				BufferedReader reader = new BufferedReader(new InputStreamReader(manager.func_110536_a(new ResourceLocation(domain, "lang/" + settings.field_74363_ab + ".lang")).func_110527_b(), "UTF-8"));
				try
				{
					String line;
					while ((line = reader.readLine()) != null)
					{
						int eq = line.indexOf('=');
						if (!line.startsWith("#") && eq > 0)
							I18n.translations.put(line.substring(0, eq), line.substring(eq + 1));
					}
				}
				finally
				{
					reader.close();
				}
			}
			catch (IOException e)
			{
				// this domain has no file for the language
			}
		}
	}
}
