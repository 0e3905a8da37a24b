/*
 * One unit row; attack and defense live in the nested Stats object, created along with the row.
 */
package com.evnomex.data.table;

/**
 * One row of UnitInfoTable.
 */
public class UnitInfo {
	public String name;
	public Stats stats = new Stats();
	public int count;

	public UnitInfo(UnitInfoTable owner) {
	}

	public static class Stats {
		public int attack;
		public int defense;
	}
}
