package com.evnomex.data.table;

/**
 * The two raw text columns of one TextTable record.
 */
public class TextRow {
	
	public String first;
	public String second;
	
	final TextTable owner;

	public TextRow(TextTable owner){
		this.owner = owner;
	};
}
