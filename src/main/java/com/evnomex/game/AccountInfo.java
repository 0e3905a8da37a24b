package com.evnomex.game;

/**
 * The signed-in account; the server it plays on is kept statically.
 */
public class AccountInfo {
	public long id;

	public static int serverId;
	public static String uin;
	public static String serverIp;
	public static int serverPort;
	public static String accountName;
}
