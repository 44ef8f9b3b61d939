// Stand-in for FML's Loader (the mod loader), not FML itself. loadMods finds the @Mod classes in
// every class path root that carries an mcmod.info (classes read with ASM, so nothing is loaded
// to look), takes each mod's name and version from that file, and makes a container per mod.
// isModLoaded answers from the loaded ids plus the comma list in the system property
// "standin.mods" (other mods counted as present).
package cpw.mods.fml.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

public class Loader
{
	private static final Loader INSTANCE = new Loader();

	private final List<ModContainer> mods = new ArrayList<ModContainer>();
	private File configDir = new File("config");
	private ModContainer active;

	public static Loader instance()
	{
		return INSTANCE;
	}

	public static boolean isModLoaded(String modname)
	{
		for (String id : System.getProperty("standin.mods", "").split(","))
		{
			if (id.trim().equals(modname)) return true;
		}
		for (ModContainer mod : INSTANCE.mods)
		{
			if (mod.getModId().equals(modname)) return true;
		}
		return false;
	}

	public List<ModContainer> getModList()
	{
		return Collections.unmodifiableList(mods);
	}

	/**
	 * Finds and constructs the mods for a game run from runDir (config files go to runDir/config),
	 * filling each mod's @Mod.Instance and @SidedProxy fields for the side.
	 */
	public void loadMods(File runDir, Side side) throws Exception
	{
		mods.clear();
		configDir = new File(runDir, "config");
		Enumeration<URL> infos = Loader.class.getClassLoader().getResources("mcmod.info");
		while (infos.hasMoreElements())
		{
			URL info = infos.nextElement();
			JsonArray meta;
			InputStream in = info.openStream();
			try
			{
				meta = new JsonParser().parse(new InputStreamReader(in, "UTF-8")).getAsJsonArray();
			}
			finally
			{
				in.close();
			}
			for (String className : findModClasses(info))
			{
				Class<?> modClass = Class.forName(className);
				Mod annotation = modClass.getAnnotation(Mod.class);
				String version = annotation.version();
				for (JsonElement entry : meta)
				{
					JsonObject object = entry.getAsJsonObject();
					if (!object.get("modid").getAsString().equals(annotation.modid())) continue;
					if (object.has("version")) version = object.get("version").getAsString();
				}
				FMLModContainer container = new FMLModContainer(modClass, version);
				mods.add(container);
				container.injectFields(side);
			}
		}
	}

	/** The mod whose lifecycle handler is running (null between them). */
	public ModContainer activeModContainer()
	{
		return active;
	}

	/** Fires pre-init to every loaded mod, each with its own event. */
	public void preInitialize()
	{
		for (ModContainer mod : mods)
		{
			run(mod, new FMLPreInitializationEvent(mod, configDir));
		}
	}

	/** Hands a lifecycle event to every loaded mod, in load order. */
	public void dispatch(Object event)
	{
		for (ModContainer mod : mods)
		{
			run(mod, event);
		}
	}

	private void run(ModContainer mod, Object event)
	{
		active = mod;
		try
		{
			((FMLModContainer) mod).handle(event);
		}
		finally
		{
			active = null;
		}
	}

	private static List<String> findModClasses(URL info) throws IOException, URISyntaxException
	{
		List<String> found = new ArrayList<String>();
		if (info.getProtocol().equals("jar"))
		{
			JarFile jar = ((JarURLConnection) info.openConnection()).getJarFile();
			for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements();)
			{
				JarEntry entry = entries.nextElement();
				if (!entry.getName().endsWith(".class")) continue;
				InputStream in = jar.getInputStream(entry);
				try
				{
					addIfMod(in, found);
				}
				finally
				{
					in.close();
				}
			}
		}
		else
		{
			scanDirectory(new File(info.toURI()).getParentFile(), found);
		}
		// Mods load in class-name order here, while FML orders them by their declared
		// dependencies.
		Collections.sort(found);
		return found;
	}

	private static void scanDirectory(File dir, List<String> found) throws IOException
	{
		File[] files = dir.listFiles();
		if (files == null) return;
		for (File file : files)
		{
			if (file.isDirectory()) scanDirectory(file, found);
			else if (file.getName().endsWith(".class"))
			{
				InputStream in = new FileInputStream(file);
				try
				{
					addIfMod(in, found);
				}
				finally
				{
					in.close();
				}
			}
		}
	}

	private static void addIfMod(InputStream in, final List<String> found) throws IOException
	{
		final ClassReader reader = new ClassReader(in);
		reader.accept(new ClassVisitor(Opcodes.ASM5)
		{
			@Override
			public AnnotationVisitor visitAnnotation(String desc, boolean visible)
			{
				if (desc.equals("Lcpw/mods/fml/common/Mod;")) found.add(reader.getClassName().replace('/', '.'));
				return null;
			}
		}, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
	}
}
