package com.evnomex.data.table;

/**
 * One unit stats row: the raw name and its columns.
 */
public class UnitStats {
	public String name;
	public int column1;
	public int column2;
	public int column3;
	public int column4;
	public int column5;
	public int column6;
	public int column7;
	public String column8;

	public UnitStats(UnitStatsTable owner) {
	}
}
