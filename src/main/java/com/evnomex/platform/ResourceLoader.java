/*
 * Runs either the update pass or the table pass on a fresh thread, chosen by the flag that start
 * sets just before starting it. The update pass fills files from the remote list and downloads any
 * listed file missing from gmres. platformLogo.checkFiles later reads that same map, so it relies
 * on a finished update pass. Every outcome reaches the screen only as an empty message to the
 * logo's handler.
 */
package com.evnomex.platform;

import com.evnomex.GameConfig;
import com.evnomex.data.AppRegistry;
import com.evnomex.game.StoragePath;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The launcher's loader. restart() runs, on a new thread, the splash, the update check and the
 * download, and stops after asking for the file check; loadTables() then loads the data tables.
 * Each step is reported to PlatformLogoHandler.
 */
class ResourceLoader implements Runnable {
	static final String[] DATA_FILES = { "strings.csv", "building.csv", "buildinglevel.csv" };

	final platformLogo logo;
	final String listUrl;
	final int dataVersion;
	/** The update list: file name to MD5. */
	final Map<String, String> files = new LinkedHashMap<String, String>();
	/**
	 * Set by start before Thread.start, which makes the value visible to run.
	 */
	private boolean tablesOnly;

	ResourceLoader(platformLogo logo, String listUrl, int dataVersion) {
		this.logo = logo;
		this.listUrl = listUrl;
		this.dataVersion = dataVersion;
	}

	void restart() {
		start(false);
	}

	void loadTables() {
		start(true);
	}

	private void start(boolean tables) {
		tablesOnly = tables;
		new Thread(this).start();
	}

	@Override
	public void run() {
		if (tablesOnly) {
			runTables();
			return;
		}
		post(8200);
		post(8197);
		String dir = StoragePath.getRoot() + "gmres/";
		try {
			// Cleared so a rerun does not keep names from an earlier list.
			files.clear();
			BufferedReader list = new BufferedReader(new InputStreamReader(
					new URL(listUrl + "?version=" + dataVersion).openStream(), "UTF-8"));
			for (String line; (line = list.readLine()) != null;) {
				// Each line is "name md5". A line without a space throws, which ends the pass with
				// MSG_HTTP_ERROR. A repeated name keeps its first position but takes the last MD5.
				String[] item = line.split(" ");
				files.put(item[0], item[1]);
			}
			list.close();
			new File(dir).mkdirs();
			for (String name : files.keySet()) {
				File file = new File(dir + name);
				// Files already present are not fetched again, even if stale; checkFiles finds
				// those by their MD5.
				if (!file.exists()) {
					// "files/" plus the name resolves against the list URL, replacing its last
					// path segment.
					download(new URL(new URL(listUrl), "files/" + name), file);
				}
			}
		} catch (Exception e) {
			post(platformLogo.MSG_HTTP_ERROR);
			return;
		}
		// every listed file is in gmres now
		GameConfig.useAbsolutePath = !files.isEmpty();
		post(8195);
		post(platformLogo.MSG_FILE_CHECK);
	}

	private void runTables() {
		for (String name : DATA_FILES) {
			if (!exists(name)) {
				post(platformLogo.MSG_NO_RESOURCE);
				return;
			}
		}
		AppRegistry registry = AppRegistry.getInstance();
		if (registry.getStringTable(true) == null || registry.getBuildingLevelTable(true) == null
				|| registry.getBuildingTable(true) == null) {
			post(platformLogo.MSG_ERROR);
			return;
		}
		post(8199);
		post(platformLogo.MSG_LOAD_DONE);
	}

	private boolean exists(String name) {
		if (GameConfig.useAbsolutePath) {
			return new File(StoragePath.getRoot() + "gmres/" + name).exists();
		}
		try {
			logo.getAssets().open(name).close();
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private static void download(URL url, File file) throws Exception {
		InputStream in = url.openStream();
		OutputStream out = new FileOutputStream(file);
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		out.close();
		in.close();
	}

	private void post(int what) {
		logo.handler.sendEmptyMessage(what);
	}
}
