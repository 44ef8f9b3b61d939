// Stand-in for the game's SimpleReloadableResourceManager (Minecraft's client resources), not the
// game's code. Resources come from the class path (assets/<domain>/<path>); resource packs are
// not modelled. It keeps its reload listeners and fires them on a reload.
package net.minecraft.client.resources;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;

import net.minecraft.util.ResourceLocation;

public class SimpleReloadableResourceManager implements IResourceManager
{
	private final List<IResourceManagerReloadListener> reloadListeners = new ArrayList<IResourceManagerReloadListener>();

	@Override
	public Set<String> func_135055_a()
	{
		Set<String> domains = new TreeSet<String>();
		try
		{
			Enumeration<URL> roots = getClass().getClassLoader().getResources("assets/");
			while (roots.hasMoreElements())
			{
				URL root = roots.nextElement();
				if ("jar".equals(root.getProtocol()))
				{
					Enumeration<JarEntry> entries = ((JarURLConnection)root.openConnection()).getJarFile().entries();
					while (entries.hasMoreElements())
					{
						String name = entries.nextElement().getName();
						int end = name.indexOf('/', 7);
						if (name.startsWith("assets/") && end > 7)
							domains.add(name.substring(7, end));
					}
				}
				else
				{
					for (File dir : new File(root.toURI()).listFiles())
						if (dir.isDirectory())
							domains.add(dir.getName());
				}
			}
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
		return domains;
	}

	@Override
	public IResource func_110536_a(ResourceLocation location) throws IOException
	{
		URL url = getClass().getClassLoader().getResource("assets/" + location.func_110624_b() + "/" + location.func_110623_a());
		if (url == null)
			throw new FileNotFoundException(location.toString());
		final InputStream stream = url.openStream();
		return new IResource()
		{
			@Override
			public InputStream func_110527_b()
			{
				return stream;
			}
		};
	}

	/** registerReloadListener: keeps the listener and lets it load at once, like the game. */
	public void func_110542_a(IResourceManagerReloadListener listener)
	{
		reloadListeners.add(listener);
		listener.func_110549_a(this);
	}

	/** reloadResources: the packs are not modelled; every listener reloads. */
	public void func_110541_a(List packs)
	{
		for (IResourceManagerReloadListener listener : reloadListeners)
			listener.func_110549_a(this);
	}
}
