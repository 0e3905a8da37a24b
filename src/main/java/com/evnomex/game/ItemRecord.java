package com.evnomex.game;

/**
 * One row of ItemTable; state, level, tag and rank come only from server messages.
 */
public class ItemRecord {
	public int id;
	public String name;
	public String label;
	public String note;
	public int value;
	public int selected;
	public int state;
	public int level;
	public int tag;
	public int rank;
}
