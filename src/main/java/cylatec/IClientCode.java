package cylatec;

/**
 * Code that may only run on the client; CommonProxy.executeClientCode runs it there and nowhere
 * else.
 */
public interface IClientCode
{
	/**
	 * The dedicated server's proxy never calls this, so it may use client-only classes.
	 */
	void execute();
}
