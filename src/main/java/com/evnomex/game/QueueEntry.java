package com.evnomex.game;

/**
 * One production cycle: kind 2 wood, 3 stone, 4 food, 5 iron; amount arrives after duration
 * milliseconds counted from startMillis.
 */
public class QueueEntry {
	public int kind;
	public int amount;
	public long startMillis;
	public long duration;
	public int mode;
}
