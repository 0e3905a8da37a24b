package com.evnomex.data.table;

/**
 * Id and trimmed name filled in by NamedTable; they start as 0 and null.
 */
public class NamedRow {
	final NamedTable owner;
	public int id;
	public String name;
	public NamedRow(NamedTable owner){
		this.owner = owner;
		id = 0; 
		name = null;
	};
}
