package com.evnomex.data.table;

/**
 * One region table row.
 */
public class RegionInfo {
	public int id;
	public String name;
	public int value;
	public String description;
}
