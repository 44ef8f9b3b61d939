// Stand-in for launchwrapper's LaunchClassLoader (the game's launcher), not the launcher itself. It
// defines the classes found at its URLs, each passed through every registered transformer in order;
// the excluded packages (the JDK, LWJGL, log4j, the launcher's own) come from the loader that
// loaded it, and ASM's classes are defined as they are, so the transformers can run on them.
package net.minecraft.launchwrapper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.IOUtils;

public class LaunchClassLoader extends URLClassLoader
{
	private static final String[] TRANSFORMER_EXCLUSIONS = {"javax.", "org.objectweb.asm."};

	private final ClassLoader parent = getClass().getClassLoader();
	private final List<IClassTransformer> transformers = new ArrayList<IClassTransformer>();
	private final List<String> classLoaderExclusions = new ArrayList<String>(Arrays.asList("java.", "sun.", "org.lwjgl.", "org.apache.logging.", "net.minecraft.launchwrapper."));

	public LaunchClassLoader(URL[] sources)
	{
		super(sources, null);
	}

	/** The transformer class is loaded through this loader, so the ones before it apply to it. */
	public void registerTransformer(String transformerClassName)
	{
		try
		{
			transformers.add((IClassTransformer) loadClass(transformerClassName).newInstance());
		}
		catch (Exception e)
		{
			// The launcher logs this failure and goes on; here it is thrown.
			throw new IllegalStateException(e);
		}
	}

	/** Classes whose names start with the prefix come from the parent loader. */
	public void addClassLoaderExclusion(String toExclude)
	{
		classLoaderExclusions.add(toExclude);
	}

	public List<IClassTransformer> getTransformers()
	{
		// The launcher hands out an unmodifiable view; this list can be changed.
		return transformers;
	}

	@Override
	protected Class<?> findClass(String name) throws ClassNotFoundException
	{
		for (String exclusion : classLoaderExclusions)
		{
			if (name.startsWith(exclusion)) return parent.loadClass(name);
		}
		InputStream in = getResourceAsStream(name.replace('.', '/') + ".class");
		if (in == null) throw new ClassNotFoundException(name);
		byte[] bytes;
		try
		{
			bytes = IOUtils.toByteArray(in);
			in.close();
		}
		catch (IOException e)
		{
			throw new ClassNotFoundException(name, e);
		}
		boolean transform = true;
		for (String exclusion : TRANSFORMER_EXCLUSIONS)
		{
			if (name.startsWith(exclusion)) transform = false;
		}
		for (int i = 0; transform && i < transformers.size(); i++)
		{
			bytes = transformers.get(i).transform(name, name, bytes);
		}
		return defineClass(name, bytes, 0, bytes.length);
	}
}
