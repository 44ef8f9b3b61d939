// Stand-in for the game's IResource (Minecraft's client resources), not the game's code.
package net.minecraft.client.resources;

import java.io.InputStream;

public interface IResource
{
	/** getInputStream */
	InputStream func_110527_b();
}
