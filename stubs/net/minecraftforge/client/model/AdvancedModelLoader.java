// Stand-in for Forge's AdvancedModelLoader (Forge's client model loader), not Forge's code.
// A model is read from the client's resources (the class path); it keeps the names of its groups
// ("g" and "o" lines) and draws nothing. A missing resource throws, and so does drawing a part
// that no group of the model names.
package net.minecraftforge.client.model;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class AdvancedModelLoader
{
	public static IModelCustom loadModel(final ResourceLocation resource)
	{
		final Set<String> groups = new HashSet<String>();
		try
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(Minecraft.func_71410_x().func_110442_L().func_110536_a(resource).func_110527_b(), "UTF-8"));
			try
			{
				String line;
				while ((line = reader.readLine()) != null)
				{
					if (line.startsWith("g ") || line.startsWith("o ")) groups.add(line.substring(2).trim());
				}
			}
			finally
			{
				reader.close();
			}
		}
		catch (IOException e)
		{
			throw new RuntimeException("The model " + resource + " could not be read", e);
		}
		return new IModelCustom()
		{
			@Override
			public void renderAll()
			{
			}

			@Override
			public void renderPart(String partName)
			{
				// Exact match; Forge's obj model ignores case and skips unknown parts.
				if (!groups.contains(partName)) throw new IllegalArgumentException("The model " + resource + " has no group " + partName);
			}
		};
	}
}
