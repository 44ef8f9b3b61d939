// Stand-in for the game's IReloadableResourceManager (Minecraft's client resources), not the
// game's code.
package net.minecraft.client.resources;

public interface IReloadableResourceManager extends IResourceManager
{
	/** registerReloadListener */
	void func_110542_a(IResourceManagerReloadListener listener);
}
