package com.evnomex;

/**
 * Start-up switches set by the launcher's loader.
 */
public class GameConfig {
	/** Data tables are read from the downloaded gmres folder instead of the packaged assets. */
	public static boolean useAbsolutePath = false;
	/** The update check has finished. */
	public static boolean resourcesUpdated = false;
}
