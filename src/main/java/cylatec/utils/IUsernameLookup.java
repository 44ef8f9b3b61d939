/*
 * Callback that receives a player's resolved name as a string.
 */
package cylatec.utils;

public interface IUsernameLookup {

	public void setUsername(String user);
	
}
