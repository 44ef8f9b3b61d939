// Stand-in for FML's Event (the mod loader), not FML itself.
package cpw.mods.fml.common.eventhandler;

public class Event
{
	public enum Result
	{
		DENY, DEFAULT, ALLOW
	}

	private boolean canceled;
	private Result result = Result.DEFAULT;

	/** True when this class or one of its superclasses carries @Cancelable. */
	public boolean isCancelable()
	{
		for (Class<?> c = getClass(); c != Event.class; c = c.getSuperclass())
		{
			if (c.isAnnotationPresent(Cancelable.class)) return true;
		}
		return false;
	}

	public boolean isCanceled()
	{
		return canceled;
	}

	public void setCanceled(boolean cancel)
	{
		if (!isCancelable()) throw new IllegalArgumentException("Attempted to cancel a uncancelable event");
		canceled = cancel;
	}

	public Result getResult()
	{
		return result;
	}

	public void setResult(Result value)
	{
		result = value;
	}
}
