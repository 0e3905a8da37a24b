/*
 * Every path is accountDir plus a file name; for example id 42 and slot index 3 give
 * StoragePath.getRoot() + "42/slot3.csv".
 */
package com.evnomex.game;

/**
 * Where an account's local tables live: StoragePath.getRoot() + the account id + "/" + the file.
 */
public class TablePaths {
	private static String accountDir(long id) {
		// The id is written in decimal by string concatenation, so a negative id gives a folder
		// such as "-5/".
		return StoragePath.getRoot() + id + "/";
	}

	public static String slotTablePath(long id, int index) {
		return accountDir(id) + "slot" + index + ".csv";
	}

	public static String primaryRecordsPath(long id) {
		return accountDir(id) + "records1.csv";
	}

	public static String secondaryRecordsPath(long id) {
		return accountDir(id) + "records2.csv";
	}

	public static String tertiaryRecordsPath(long id) {
		return accountDir(id) + "records3.csv";
	}

	public static String listTablePath(long id) {
		return accountDir(id) + "list.csv";
	}

	public static String mapTablePath(long id) {
		return accountDir(id) + "map.csv";
	}
}
