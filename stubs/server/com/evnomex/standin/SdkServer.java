package com.evnomex.standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the SDK server (app.gamesdk.example:8080). Each request is a POST of
 * {"head":{...},"body":{...}} as HttpRequestTask builds it; each answer is built from it:
 * login turns the channel's authorization code "<user id>.<n>" into that user's account and
 * a new token, pay order makes a new order for the asked amount, server id is accepted.
 */
public class SdkServer {

	private static final AtomicLong lastOrderId = new AtomicLong(System.currentTimeMillis());

	interface Action {
		JSONObject answer(JSONObject request) throws JSONException;
	}

	public static void register(HttpServer server) {
		register(server, "/qihu/game/login.action", SdkServer::login);
		register(server, "/qiHuPay/qiHuPayOrder.action", SdkServer::payOrder);
		register(server, "/qihu/game/fetchServerId.action", SdkServer::serverId);
	}

	private static void register(HttpServer server, String path, Action action) {
		server.createContext(path, exchange -> {
			byte[] answer;
			try {
				String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				answer = action.answer(new JSONObject(request)).toString().getBytes(StandardCharsets.UTF_8);
			} catch (JSONException e) {
				throw new IOException(e);
			}
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
	}

	/**
	 * LoginResult's shape; the token only for status "ok", and res_info "000" only for a code
	 * the channel gave out.
	 */
	static JSONObject login(JSONObject request) throws JSONException {
		String code = request.getJSONObject("body").optString("code");
		boolean known = code.matches("\\d+\\.\\d+");
		String userId = known ? code.substring(0, code.indexOf('.')) : "";
		JSONObject data = new JSONObject();
		if (known) {
			data.put("access_token", UUID.randomUUID().toString())
					.put("expires_in", 3600)
					.put("scope", "basic")
					.put("refresh_token", UUID.randomUUID().toString());
		}
		JSONObject qiHuData = new JSONObject()
				.put("status", known ? "ok" : "error")
				.put("qihu_user_id", userId)
				.put("data", data);
		JSONObject body = new JSONObject()
				.put("mid", userId)
				.put("game_user_name", known ? "qh" + userId : "")
				.put("game_user_nickname", known ? "Player " + userId : "")
				.put("qiHu_data", qiHuData);
		JSONObject resInfo = new JSONObject()
				.put("response_code", known ? "000" : "101")
				.put("response_msg", known ? "ok" : "invalid authorization code");
		return new JSONObject()
				.put("head", new JSONObject().put("game_code", request.getJSONObject("head").optString("game_code")))
				.put("body", body)
				.put("res_info", resInfo);
	}

	/**
	 * PaymentOrder's shape: a new order id, the asked amount and the game's order serial (eif).
	 */
	static JSONObject payOrder(JSONObject request) throws JSONException {
		JSONObject asked = request.getJSONObject("body");
		JSONObject body = new JSONObject()
				.put("order_id", String.valueOf(lastOrderId.incrementAndGet()))
				.put("amount", asked.optString("amount"))
				.put("eif", asked.optString("eif"));
		return new JSONObject().put("body", body);
	}

	static JSONObject serverId(JSONObject request) throws JSONException {
		JSONObject asked = request.getJSONObject("body");
		JSONObject body = new JSONObject()
				.put("user_id", asked.optString("user_id"))
				.put("cp_game_server_code", asked.optString("cp_game_server_code"));
		return new JSONObject()
				.put("body", body)
				.put("res_info", new JSONObject().put("response_code", "000").put("response_msg", "ok"));
	}

}
