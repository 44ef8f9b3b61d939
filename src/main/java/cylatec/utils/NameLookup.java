/*
 * Resolves a player's UUID to their current name on a separate thread and passes it to an
 * IUsernameLookup callback. The constructor strips the dashes to form the id used in the request
 * path. run, entered after start, fetches the name history and calls setUsername from this thread,
 * with the name or, on any exception, the dashless id.
 */
package cylatec.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.UUID;

import scala.Option;
import scala.collection.immutable.List;
import scala.collection.immutable.Map;
import scala.util.parsing.json.JSON;

public class NameLookup extends Thread {

	private String id;
	private IUsernameLookup lookup;
	
	public NameLookup(UUID id, IUsernameLookup lookup)
    {
        this.id = id.toString().replaceAll("-", "");
        this.lookup = lookup;
    }

    @Override
    public void run() {
        try
        {
            // The service's address is a setting; the default is the public service.
            URL url = new URL(System.getProperty("mc3.profileService", "https://api.mojang.com") + "/user/profiles/" + this.id + "/names");
            BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
            String line;
            try {
                // Only the first line of the response is parsed.
                line = in.readLine();
            } finally {
                in.close();
            }

            Option<Object> parse = JSON.parseFull(line);
            // The last entry of the name history is the current name
            lookup.setUsername(((Map<String, String>)((List)parse.get()).last()).get("name").get());

        }
        catch(Exception e)
        {
            e.printStackTrace();
            // An empty result, a missing name or a network error all end here, since Option.get on
            // None throws.
            lookup.setUsername(id);
        }
    }
	
}
