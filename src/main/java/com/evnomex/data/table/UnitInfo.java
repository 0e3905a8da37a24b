package com.evnomex.data.table;

/**
 * One row of UnitTable2.
 */
public class UnitInfo {
	public String name;
	public Stats stats = new Stats();
	public int count;

	public UnitInfo(UnitTable2 owner) {
	}

	public static class Stats {
		public int attack;
		public int defense;
	}
}
