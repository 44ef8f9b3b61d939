// Stand-in for FML's FMLModContainer (the mod loader), not FML itself. It holds one @Mod class:
// makes the instance, sets the @Mod.Instance and @SidedProxy fields, and hands lifecycle events
// to the mod's @Mod.EventHandler methods whose parameter takes them.
package cpw.mods.fml.common;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import cpw.mods.fml.relauncher.Side;

public class FMLModContainer implements ModContainer
{
	private final String modId;
	private final String version;
	private final Object mod;

	public FMLModContainer(Class<?> modClass, String version) throws ReflectiveOperationException
	{
		Mod info = modClass.getAnnotation(Mod.class);
		modId = info.modid();
		this.version = version;
		mod = modClass.newInstance();
	}

	@Override
	public String getModId()
	{
		return modId;
	}

	@Override
	public String getVersion()
	{
		return version;
	}

	@Override
	public Object getMod()
	{
		return mod;
	}

	/** Sets the @Mod.Instance fields and the @SidedProxy fields for the side. */
	public void injectFields(Side side) throws ReflectiveOperationException
	{
		for (Field field : mod.getClass().getDeclaredFields())
		{
			field.setAccessible(true);
			Object target = Modifier.isStatic(field.getModifiers()) ? null : mod;
			Mod.Instance instance = field.getAnnotation(Mod.Instance.class);
			if (instance != null && (instance.value().isEmpty() || instance.value().equals(modId))) field.set(target, mod);
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			if (proxy != null) field.set(target, Class.forName(side.isClient() ? proxy.clientSide() : proxy.serverSide()).newInstance());
		}
	}

	/** Calls each @Mod.EventHandler method that takes this kind of event. */
	public void handle(Object event)
	{
		for (Method method : mod.getClass().getMethods())
		{
			if (!method.isAnnotationPresent(Mod.EventHandler.class) || method.getParameterTypes().length != 1 || !method.getParameterTypes()[0].isInstance(event)) continue;
			try
			{
				method.invoke(mod, event);
			}
			catch (InvocationTargetException e)
			{
				throw new LoaderException(modId, e.getCause());
			}
			catch (IllegalAccessException e)
			{
				throw new LoaderException(modId, e);
			}
		}
	}
}
