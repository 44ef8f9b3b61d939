// Stand-in for FML's EventBus (the mod loader), not FML itself. register scans an object's public
// @SubscribeEvent methods (one Event parameter each); post calls every handler whose parameter
// type the event is an instance of, by priority and then in registration order, skipping those
// that do not receive canceled events once the event is canceled. Methods marked @SideOnly for
// the other side are left out, as the game strips them.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.SideOnly;

public class EventBus
{
	private static class Listener
	{
		final Object target;
		final Method method;
		final SubscribeEvent info;

		Listener(Object target, Method method, SubscribeEvent info)
		{
			this.target = target;
			this.method = method;
			this.info = info;
		}
	}

	private static final Comparator<Listener> BY_PRIORITY = new Comparator<Listener>()
	{
		@Override
		public int compare(Listener a, Listener b)
		{
			return a.info.priority().compareTo(b.info.priority());
		}
	};

	private final List<Listener> listeners = new ArrayList<Listener>();

	/**
	 * Registering the same object twice adds its handlers twice here, so they run twice; FML
	 * ignores the second registration.
	 */
	public void register(Object target)
	{
		for (Method method : target.getClass().getMethods())
		{
			SubscribeEvent info = method.getAnnotation(SubscribeEvent.class);
			if (info == null || method.getParameterTypes().length != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) continue;
			SideOnly only = method.getAnnotation(SideOnly.class);
			if (only != null && only.value() != FMLCommonHandler.instance().getSide()) continue;
			method.setAccessible(true);
			listeners.add(new Listener(target, method, info));
		}
	}

	/** Returns true when the event was canceled. */
	public boolean post(Event event)
	{
		List<Listener> matching = new ArrayList<Listener>();
		for (Listener listener : listeners)
		{
			if (listener.method.getParameterTypes()[0].isInstance(event)) matching.add(listener);
		}
		Collections.sort(matching, BY_PRIORITY);
		for (Listener listener : matching)
		{
			if (event.isCanceled() && !listener.info.receiveCanceled()) continue;
			try
			{
				listener.method.invoke(listener.target, event);
			}
			catch (InvocationTargetException e)
			{
				Throwable cause = e.getCause();
				if (cause instanceof RuntimeException) throw (RuntimeException) cause;
				if (cause instanceof Error) throw (Error) cause;
				throw new RuntimeException(cause);
			}
			catch (IllegalAccessException e)
			{
				throw new RuntimeException(e);
			}
		}
		return event.isCancelable() && event.isCanceled();
	}
}
