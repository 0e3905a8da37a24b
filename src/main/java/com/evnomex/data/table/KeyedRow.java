package com.evnomex.data.table;

/**
 * One keyed table row, found by key (column 2).
 */
public class KeyedRow {
	public int column0;
	public int column1;
	public String key;
	public int column3;
	public String column4;
	public String column6;
}
