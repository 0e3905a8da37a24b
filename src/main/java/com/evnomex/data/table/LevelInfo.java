package com.evnomex.data.table;

/**
 * One row of LevelInfoTable.
 */
public class LevelInfo {
	public int id;
	public String name;
	public int value;
	public int count;
}
