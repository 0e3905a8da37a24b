package com.evnomex.data.table;

/**
 * value stays 0 when its source row has a single column.
 */
public class ScalarRow {
//single colume int value id start from 1
	
	final ScalarTable owner;
	public int value;

	public ScalarRow(ScalarTable owner){
		this.owner = owner;
	};
}
