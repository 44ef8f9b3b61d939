// Stand-in for the web profile service that NameLookup asks (a sign-in/profile service), not the
// real one: a small HTTP server on the loopback address. GET /user/profiles/<id>/names answers
// with the name history registered for that dash-less id, as one JSON line; an unknown id gets 404.
package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class ProfileService implements HttpHandler
{
	private final Map<String, List<String>> histories = new HashMap<String, List<String>>();
	private final HttpServer server;

	public ProfileService() throws IOException
	{
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/user/profiles/", this);
		server.start();
	}

	/** The base address to hand to NameLookup's setting. */
	public String address()
	{
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** Adds a name to the player's history; the last one added is the current name. */
	public synchronized void register(UUID id, String name)
	{
		String key = id.toString().replace("-", "");
		if (!histories.containsKey(key)) histories.put(key, new ArrayList<String>());
		histories.get(key).add(name);
	}

	public void stop()
	{
		server.stop(0);
	}

	@Override
	public synchronized void handle(HttpExchange exchange) throws IOException
	{
		String[] parts = exchange.getRequestURI().getPath().split("/");
		List<String> names = parts.length == 5 && parts[4].equals("names") ? histories.get(parts[3]) : null;
		StringBuilder body = new StringBuilder();
		if (names != null)
		{
			body.append('[');
			for (int i = 0; i < names.size(); i++)
			{
				if (i > 0) body.append(',');
				// Entries carry only the name, with no change time, unlike the real service, which
				// adds changedToAt to every name after the first.
				body.append("{\"name\":\"").append(names.get(i)).append("\"}");
			}
			body.append("]\n");
		}
		byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(names == null ? 404 : 200, names == null ? -1 : bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
