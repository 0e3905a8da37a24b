package com.evnomex.data.table;

/**
 * Integer key and value parsed from two CSV columns by IntPairTable.
 */
public class IntPair {
	public int key = 0;
	public int value = 0;
}
