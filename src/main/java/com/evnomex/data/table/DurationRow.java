package com.evnomex.data.table;

/**
 * One DurationTable record; duration holds seconds because the table multiplies the hour column by
 * 3600.
 */
public class DurationRow {
	final DurationTable owner;
	public int id;
	public String name;
	public int tier;
	public int duration;
	public String label;

	public DurationRow(DurationTable owner){
		this.owner = owner;
		this.id = 0;
		this.name = null;
		this.tier = 0;
		this.duration = 0;
		this.label = null;
	}
}
