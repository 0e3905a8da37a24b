package com.evnomex.data.table;

/**
 * One index table row.
 */
public class IndexRow {
	public int value;

	public IndexRow(IndexTable owner) {
	}
}
