/*
 * Checks the name lookup thread against a local profile service. The service's address goes into
 * the mc3.profileService system property before each test and is cleared after it. The lookup
 * should hand on the newest name in an id's history, or the id without dashes when the service has
 * no entry for it.
 */
package cylatec.utils;

import static org.junit.Assert.assertEquals;

import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.ProfileService;

public class NameLookupTest
{
	private ProfileService service;

	@Before
	public void start() throws Exception
	{
		service = new ProfileService();
		System.setProperty("mc3.profileService", service.address());
	}

	@After
	public void stop()
	{
		service.stop();
		System.clearProperty("mc3.profileService");
	}

	/**
	 * Runs the lookup on its own thread and waits up to 10 seconds. The one-slot array lets the
	 * callback hand its name out, and the result stays null if no callback comes in time.
	 */
	private static String lookUp(UUID id) throws InterruptedException
	{
		final String[] result = new String[1];
		NameLookup lookup = new NameLookup(id, new IUsernameLookup()
		{
			@Override
			public void setUsername(String user)
			{
				result[0] = user;
			}
		});
		lookup.start();
		lookup.join(10000);
		return result[0];
	}

	@Test
	public void theLastNameOfTheHistoryIsHandedOn() throws Exception
	{
		UUID id = UUID.fromString("00000000-0000-4000-8000-0000000000aa");
		service.register(id, "FirstName");
		// Registered second, so this is the newest name in the history.
		service.register(id, "CurrentName");
		assertEquals("CurrentName", lookUp(id));
	}

	@Test
	public void aFailedLookupHandsOnTheDashlessId() throws Exception
	{
		UUID unknown = UUID.fromString("00000000-0000-4000-8000-0000000000bb");
		assertEquals("000000000000400080000000000000bb", lookUp(unknown));
	}
}
