package com.evnomex.game;

public class AppState {
	/** Set once the main screen is up; the screens it opens close at once before that. */
	public static boolean launched = false;
}
