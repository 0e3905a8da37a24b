package com.evnomex.data.table;

/**
 * One level table row, keyed by grade.
 */
public class LevelRow {
	public int grade;
	public String name;
	public int value;

	public LevelRow(LevelTable owner) {
	}
}
