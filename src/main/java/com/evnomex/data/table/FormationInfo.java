/*
 * Plain holder of one formation row; the owner passed in is not stored.
 */
package com.evnomex.data.table;

/**
 * One formation table row.
 */
public class FormationInfo {
	public int id;
	public int hp;
	public int attack;
	public int defense;
	public String description;

	public FormationInfo(FormationTable owner) {
	}
}
