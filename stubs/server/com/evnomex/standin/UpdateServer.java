// Stand-in for the game's update server: the list of data files newer than the client's and the
// files themselves, served from the update folder beside this file (read from the project root).
package com.evnomex.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * GET /update/list?version=N answers, when N is older than the update folder's data version, one
 * line "name md5" per file in the folder (else nothing); GET /update/files/name sends that file.
 */
public class UpdateServer {
	/** Data version of the files in the update folder. */
	public static final int VERSION = 2;
	static final File FOLDER = new File("stubs/server/com/evnomex/standin/update");

	public static void register(HttpServer server) {
		server.createContext("/update/list", UpdateServer::list);
		server.createContext("/update/files/", UpdateServer::file);
	}

	static void list(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getQuery();
		int version = Integer.parseInt(query.substring(query.indexOf("version=") + 8));
		StringBuilder list = new StringBuilder();
		if (version < VERSION) {
			String[] names = FOLDER.list();
			Arrays.sort(names);
			for (String name : names) {
				list.append(name).append(' ').append(md5(new File(FOLDER, name))).append('\n');
			}
		}
		send(exchange, 200, list.toString().getBytes("UTF-8"));
	}

	static void file(HttpExchange exchange) throws IOException {
		File file = new File(FOLDER, exchange.getRequestURI().getPath().substring("/update/files/".length()));
		if (file.isFile()) {
			send(exchange, 200, Files.readAllBytes(file.toPath()));
		} else {
			send(exchange, 404, new byte[0]);
		}
	}

	static String md5(File file) throws IOException {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IOException(e);
		}
	}

	static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
