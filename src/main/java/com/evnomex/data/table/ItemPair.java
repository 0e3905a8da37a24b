package com.evnomex.data.table;

/**
 * One item pair row; both stay null when the row has under two columns.
 */
public class ItemPair {
	public String key;
	public String value;
}
