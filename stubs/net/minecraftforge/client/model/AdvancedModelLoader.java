// Stand-in for Forge's AdvancedModelLoader (Forge's client model loader), not Forge's code.
// Models are not read (nothing is drawn): the model returned only knows where it comes from.
package net.minecraftforge.client.model;

import net.minecraft.util.ResourceLocation;

public class AdvancedModelLoader
{
	public static IModelCustom loadModel(final ResourceLocation resource)
	{
		return new IModelCustom()
		{
			@Override
			public void renderAll()
			{
			}

			@Override
			public void renderPart(String partName)
			{
			}

			@Override
			public String toString()
			{
				return resource.toString();
			}
		};
	}
}
