package com.evnomex.game;

import android.os.Environment;

public class StoragePath {
	/** The app's folder on external storage, ending in "/". */
	public static String getRoot() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/evnomex/";
	}
}
