package com.evnomex.data.table;

/**
 * One TimedTable record; duration is in seconds and cost comes from column 5. All fields start at
 * zero or null.
 */
public class TimedRow {
	final TimedTable owner;
	public int id;
	public String name;
	public int tier;
	public int duration;
	public String label;
	public int cost;

	public TimedRow(TimedTable owner){
		this.owner = owner;
		this.id = 0;
		this.name = null;
		this.tier = 0;
		this.duration = 0;
		this.label = null;
		this.cost = 0;
	};
}
