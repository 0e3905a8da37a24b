package com.evnomex.util;

import java.io.File;

public class FileHelper {
	/** Deletes the folder and everything in it. */
	public static void deleteDir(String dir) {
		File[] children = new File(dir).listFiles();
		if (children != null) {
			for (File child : children) {
				deleteDir(child.getPath());
			}
		}
		new File(dir).delete();
	}
}
