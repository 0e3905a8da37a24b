package com.evnomex.data.table;

/**
 * A single integer value from column 1 of a ValueTable record.
 */
public class ValueRow {
	final ValueTable owner;
	public int value;

	public ValueRow(ValueTable owner){
		this.owner = owner;
	};
}
