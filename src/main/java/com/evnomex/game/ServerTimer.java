package com.evnomex.game;

/**
 * A countdown the server reported (the research time left), started at startSeconds.
 */
public class ServerTimer {
	public long serverTime;
	public long startSeconds;
	public long remainingSeconds;
	public int mode;
}
