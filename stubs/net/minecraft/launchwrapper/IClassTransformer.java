// Stand-in for launchwrapper's IClassTransformer (the game's launcher), not the launcher itself.
package net.minecraft.launchwrapper;

public interface IClassTransformer
{
	byte[] transform(String name, String transformedName, byte[] basicClass);
}
