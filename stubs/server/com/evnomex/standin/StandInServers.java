package com.evnomex.standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Stand-in for every server the client talks to, as one small program on this machine: the SDK
 * server (app.gamesdk.example:8080, mapped to this machine by the hosts file), the recharge order
 * endpoint and the update server on the same HTTP port, and the game server on its own TCP port.
 * Tests call start(); run main to keep them up for the app. A class loader of its own (a test
 * runner's sandbox) sees the port taken by the servers another one started, and uses those.
 */
public class StandInServers {
	public static final int HTTP_PORT = 8080;
	public static final int GAME_PORT = 8090;

	private static HttpServer http;

	public static synchronized void start() throws IOException {
		if (http != null) {
			return;
		}
		try {
			http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), HTTP_PORT), 0);
		} catch (BindException e) {
			return;
		}
		SdkServer.register(http);
		UpdateServer.register(http);
		RechargeServer.register(http);
		http.start();
		GameServer.start(GAME_PORT);
	}

	public static void main(String[] args) throws IOException {
		start();
	}
}
