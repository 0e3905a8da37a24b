package com.evnomex.data.table;

/**
 * One city building row, keyed by its building type code.
 */
public class CityBuildingInfo {
	public int type;
	public String name;
	public String description;
	public int level;
	public String group;
	public int value;

	public CityBuildingInfo(CityBuildingTable owner) {
	}
}
