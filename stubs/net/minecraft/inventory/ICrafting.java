// Stand-in for the game's ICrafting (one who watches a container: a player), not the game's code.
package net.minecraft.inventory;

public interface ICrafting
{
	/** sendProgressBarUpdate: one of the container's values, to the watcher's client */
	void func_71112_a(Container container, int id, int value);
}
