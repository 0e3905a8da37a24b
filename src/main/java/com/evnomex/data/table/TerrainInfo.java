package com.evnomex.data.table;

/**
 * One terrain table row.
 */
public class TerrainInfo {
	public int id;
	public String name;
	public int value;
}
