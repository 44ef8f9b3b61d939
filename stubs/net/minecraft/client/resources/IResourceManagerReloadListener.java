// Stand-in for the game's IResourceManagerReloadListener (Minecraft's client resources), not the
// game's code.
package net.minecraft.client.resources;

public interface IResourceManagerReloadListener
{
	/** onResourceManagerReload */
	void func_110549_a(IResourceManager manager);
}
