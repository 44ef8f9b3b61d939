// Stand-in for Forge's IModelCustom (Forge's client model loader), not Forge's code.
package net.minecraftforge.client.model;

public interface IModelCustom
{
	void renderAll();

	void renderPart(String partName);
}
