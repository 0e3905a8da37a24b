package com.evnomex.data.table;

/**
 * One row of LevelTable2.
 */
public class LevelInfo {
	public int id;
	public String name;
	public int value;
	public int count;
}
