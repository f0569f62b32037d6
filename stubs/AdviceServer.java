/*
 * Stand-in for the advice server that AdviceActivity posts to (the maker's, not to be had here).
 * Start it with: java stubs/AdviceServer.java [port]  (default 8765, as the advice_url setting).
 * It listens on loopback, keeps each advice it receives (prints it and appends it to advice.txt)
 * and replies with how many advices it holds.
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

public class AdviceServer {
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		Path store = Path.of("advice.txt");
		int[] held = { Files.exists(store) ? Files.readAllLines(store, StandardCharsets.UTF_8).size() : 0 };
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/advice", exchange -> {
			String advice = null;
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				String[] kv = pair.split("=", 2);
				if (kv.length == 2 && kv[0].equals("advice"))
					advice = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
			}
			int status = 400;
			String reply = "no advice field";
			if (advice != null && !advice.isBlank()) {
				synchronized (AdviceServer.class) {
					Files.writeString(store, advice.replace('\n', ' ') + "\n", StandardCharsets.UTF_8,
							StandardOpenOption.CREATE, StandardOpenOption.APPEND);
					status = 200;
					reply = "advices held: " + ++held[0];
				}
				System.out.println("advice: " + advice);
			}
			byte[] body = reply.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("advice server on http://127.0.0.1:" + port + "/advice");
	}
}
