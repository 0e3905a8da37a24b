package com.evnomex.data.table;

/**
 * One skill table row.
 */
public class SkillInfo {
	public int value;

	public SkillInfo(SkillTable owner) {
	}
}
