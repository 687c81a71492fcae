// Stand-in for the game's score server (a game's server, not rebuilt): a small HTTP server on
// this machine. The game's URLs name www.highscores.example; the JVM's http.proxyHost and
// http.proxyPort pointed at this server bring its requests here.
package scoreserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ScoreServer {
	/** Every submitted query, in the order it came: name, score, email and the rest. */
	public final ArrayList<Map<String, String>> scores = new ArrayList<Map<String, String>>();
	private final HttpServer server;

	public ScoreServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/hof/submitscore.asp", this::submit);
		server.createContext("/hof/showscore.asp", this::show);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** Sends the game's requests for http:// addresses to this server. */
	public void useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(getPort()));
	}

	public void stop() {
		server.stop(0);
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> q = new LinkedHashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
					kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return q;
	}

	private synchronized void submit(HttpExchange exchange) throws IOException {
		Map<String, String> q = query(exchange);
		scores.add(q);
		answer(exchange, "OK");
	}

	/** The best "top" scores (ten unless asked), best first, as name~~score~~name~~score. */
	private synchronized void show(HttpExchange exchange) throws IOException {
		String top = query(exchange).get("top");
		ArrayList<Map<String, String>> best = new ArrayList<Map<String, String>>(scores);
		best.sort((a, b) -> Integer.parseInt(b.get("score")) - Integer.parseInt(a.get("score")));
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < best.size() && i < (top == null ? 10 : Integer.parseInt(top)); i++)
			text.append(i == 0 ? "" : "~~").append(best.get(i).get("name")).append("~~").append(best.get(i).get("score"));
		answer(exchange, text.toString());
	}

	private static void answer(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
