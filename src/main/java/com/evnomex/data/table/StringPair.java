package com.evnomex.data.table;

/**
 * One string pair row; both stay null when the row has under two columns.
 */
public class StringPair {
	public String key;
	public String value;
}
