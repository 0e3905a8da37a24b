// Stand-in for the recharge order endpoint of the game operator's server (setting recharge_url),
// the server that ChargeActivity.submitRechargeOrder posts its order form to.
package com.evnomex.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers a recharge order form with {"ErrorCode":n}: 0 when the order is well formed (a 32-hex
 * CooOrderSerial and a non-empty Uin), 1 otherwise.
 */
public class RechargeServer {

	public static void register(HttpServer server) {
		server.createContext("/recharge", RechargeServer::handle);
	}

	static void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		String serial = form.get("CooOrderSerial");
		String uin = form.get("Uin");
		boolean wellFormed = serial != null && serial.matches("[0-9a-fA-F]{32}") && uin != null && !uin.isEmpty();
		byte[] body = ("{\"ErrorCode\":" + (wellFormed ? 0 : 1) + "}").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	static Map<String, String> parseForm(String text) {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return form;
	}
}
